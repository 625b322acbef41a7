// Stand-in for DivKit's collection and input binder (served nowhere here), as CreationSaveAction calls it:
// items replace a collection view's children, and a validation sets its variable on the root view.
package divbinder

import android.view.ViewGroup
import app.lazy.Resolver
import divbinding.BindContext
import divbinding.DivRootView
import divexpressions.ExpressionResolver
import diverrors.ErrorCollector
import divstate.StatePath
import divwidgets.InputView
import validation.Validation

class ViewBinder {
    val boundItems = mutableListOf<Any?>()

    fun replaceItems(view: ViewGroup, rootView: DivRootView, items: List<Any?>, dataTag: List<Any?>) {
        view.removeAllViews()
        boundItems.clear()
    }

    fun bindItems(view: ViewGroup, context: BindContext, resolver: Resolver, parentResolver: Resolver, dataTag: List<Any?>,
                  items: List<Any?>, path: StatePath, errors: ErrorCollector) {
        boundItems.addAll(items)
    }

    companion object {
        fun applyValidation(binder: ViewBinder, validation: Validation, text: String, view: InputView, rootView: DivRootView,
                            resolver: ExpressionResolver) {
            rootView.variables[validation.variable] = validation.check.isValid(text)
        }
    }
}
