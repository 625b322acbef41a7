// Stand-ins for DivKit's tabs layout (DivKit isn't in the build), as far as ui/tabs uses it: a title
// strip, a divider, a pager whose touches can be intercepted, and the adapter that refreshes it.
package tablayout

import android.content.Context
import android.view.MotionEvent
import android.view.View
import android.widget.LinearLayout
import androidx.viewpager.widget.ViewPager

fun interface InterceptTouchListener {
    fun onInterceptTouchEvent(event: MotionEvent): Boolean
}

/** Takes every touch, so the pages don't scroll under the tabs. */
object TouchInterceptor : InterceptTouchListener {
    override fun onInterceptTouchEvent(event: MotionEvent) = true
}

class TabsPager(context: Context) : ViewPager(context) {
    private var interceptor: InterceptTouchListener? = null

    fun setOnInterceptTouchEventListener(listener: InterceptTouchListener?) {
        interceptor = listener
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean =
        interceptor?.onInterceptTouchEvent(ev) ?: super.onInterceptTouchEvent(ev)
}

class DivTabsAdapter(private val pager: TabsPager) {
    fun refresh() {
        pager.adapter?.notifyDataSetChanged()
    }
}

class DivTabsLayout(context: Context) : LinearLayout(context) {
    val titleLayout = View(context)
    val divider = View(context)
    val viewPager = TabsPager(context)
    var divTabsAdapter: DivTabsAdapter? = null
}
