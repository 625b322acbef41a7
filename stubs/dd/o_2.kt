// Stand-in for DivKit's Div2View as an error target (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): the errors reported to it.
package dd

class o_2 {
    val errors = mutableListOf<Throwable>()

    // The view errors are reported to is this one.
    val view: o_2 get() = this
}
