// Stand-in for DivKit's binding context that R8 left under dd.j_2 (read by AdDismissTask and
// DispatchLambda): a is the bound view with its data tag and div data, b its expression resolver.
package dd

class j_2 {
    lateinit var a: BoundView
    lateinit var b: ve.h_2

    constructor(a: BoundView) {
        this.a = a
    }

    constructor(b: ve.h_2) {
        this.b = b
    }
}

class BoundView(val dataTag: Any?, val divData: Any?)
