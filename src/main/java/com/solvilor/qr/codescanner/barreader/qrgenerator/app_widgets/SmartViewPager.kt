/*
 * A ViewPager whose pages are its own inflated children, with its internal scroller replaced by
 * reflection during construction and with swiping that can be switched off. After inflation it
 * keeps every child attached offscreen and installs a SmartPagerAdapter built from the child count
 * and this pager. One flag, set through isUserIntercept, gates both touch interception and touch
 * handling. A page-title callback is stored here for other code to read.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets

import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.animation.DecelerateInterpolator
import androidx.annotation.Keep
import androidx.viewpager.widget.ViewPager
import app.picker.FixedDurationScroller
import app.picker.SmartPagerAdapter

@Keep
open class SmartViewPager @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : ViewPager(context, attrs) {

    /**
     * While false, touches are neither intercepted nor consumed, so the user cannot swipe between
     * pages.
     */
    private var swipeEnabled = false

    init {
        // A failure inside setMyScroller is only logged, so construction still finishes and
        // swiping is enabled either way.
        setMyScroller()
        swipeEnabled = true
    }

    // Swaps ViewPager's private scroller for one with its own page-change animation.
    private fun setMyScroller() {
        try {
            val viewpager: Class<*> = ViewPager::class.java
            // The field is looked up on ViewPager rather than the subclass, because
            // getDeclaredField only sees fields declared in that exact class. If the field is
            // absent, the default scroller stays.
            val scroller = viewpager.getDeclaredField("mScroller")
            scroller.isAccessible = true
            scroller.set(this, FixedDurationScroller(context, DecelerateInterpolator()))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    private var pageTitleCallBack: ((Int) -> CharSequence?)? = null

    fun getPageTitleCallBack(): ((Int) -> CharSequence?)? {
        return pageTitleCallBack
    }

    public override fun onFinishInflate() {
        super.onFinishInflate()
        val childCount = childCount
        // For example, three children give a limit of 2, which keeps all three pages attached.
        offscreenPageLimit = childCount - 1
        // This needs the children from inflation, so it must run after super.onFinishInflate.
        adapter = SmartPagerAdapter(childCount, this)
    }

    fun setPageTitleCallBack(pageTitleCallBack: ((Int) -> CharSequence?)?) {
        this.pageTitleCallBack = pageTitleCallBack
    }

    override fun onInterceptTouchEvent(ev: MotionEvent?): Boolean {
        // The else branch always returns false.
        return if (swipeEnabled) super.onInterceptTouchEvent(ev) else swipeEnabled
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(ev: MotionEvent?): Boolean {
        return if (swipeEnabled) super.onTouchEvent(ev) else swipeEnabled
    }

    /**
     * Passing false blocks swiping; passing true restores ViewPager's normal touch handling.
     */
    fun isUserIntercept(swipeable: Boolean) {
        swipeEnabled = swipeable
    }
}
