// Stand-in for DivKit's error reporting helper (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): n reports an error to the view.
package gc

object k_2 {
    fun n(view: dd.o_2, error: Throwable) {
        view.errors.add(error)
    }
}
