// Stand-in for DivKit's binding context (served nowhere here), as CreationSaveAction reads it.
package divbinding

import divexpressions.ExpressionResolver

class BindContext(val rootView: DivRootView, val resolver: ExpressionResolver)
