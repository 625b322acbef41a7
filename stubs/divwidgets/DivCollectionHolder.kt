// Stand-in for DivKit's collection view (served nowhere here), as CreationSaveAction reads its items.
package divwidgets

interface DivCollectionHolder {
    val items: List<Any?>?
}
