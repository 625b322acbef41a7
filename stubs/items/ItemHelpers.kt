// Stand-in for DivKit's item helpers (served nowhere here): an item's resolver, as LambdaDispatcher's kind 6 asks.
package items

import app.lazy.DivItem

object ItemHelpers {
    fun resolve(item: DivItem): Any? = item.resolver
}
