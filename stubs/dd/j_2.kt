// Stand-in for DivKit's binding context that R8 left under dd.j_2 (read by AdDismissTask): the
// bound view with its data tag and div data.
package dd

class j_2(val a: BoundView)

class BoundView(val dataTag: Any?, val divData: Any?)
