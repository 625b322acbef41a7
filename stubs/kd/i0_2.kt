// Stand-in for DivKit's tabs layout (DivKit (served nowhere here), under the name R8 left, as DispatchLambda calls it): its adapter, whose pager keeps
// the pages that can't be scrolled to.
package kd

class i0_2 {
    var divTabsAdapter: Adapter? = null

    class Adapter(val d: Pager) {
        var A: PagerView? = null
    }

    class PagerView(val b: Any?)

    class Pager {
        var disabledPages: Set<Int> = emptySet()

        fun setDisabledScrollPages(pages: Set<Int>) {
            disabledPages = pages
        }
    }
}
