// Stand-in for DivKit's input view (served nowhere here), as CreationSaveAction reads its text.
package divwidgets

interface InputView {
    val text: CharSequence?
}
