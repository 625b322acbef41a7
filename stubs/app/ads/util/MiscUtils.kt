// Stand-in for the DivKit helper R8 put under this name (served nowhere here), as CreationSaveAction
// collects a collection's items.
package app.ads.util

import app.lazy.DivContext
import divexpressions.ExpressionResolver

object MiscUtils {
    fun collectItems(context: DivContext, resolver: ExpressionResolver): List<Any?> = context.items(resolver)
}
