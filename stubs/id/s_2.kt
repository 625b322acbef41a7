// Stand-in for DivKit's selection-action binder that R8 left under id.s_2 (used by AdDismissTask):
// the bound view and the handler that runs a list of actions on it.
package id

class s_2(val a: Any?, val c: ActionRunner)

fun interface ActionRunner {
    fun d(view: Any?, resolver: Any?, actions: List<*>, reason: String, onEnd: Any?)
}
