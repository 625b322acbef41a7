/*
 * A pager adapter that serves the pager container's existing child views as pages instead of
 * inflating new ones. The page count is fixed when the adapter is made. instantiateItem returns
 * the child at the requested index, isViewFromObject matches pages by identity, and page titles
 * come from the pager's own title callback.
 */
package app.picker;

import android.view.View;
import android.view.ViewGroup;

import com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets.SmartViewPager;

import androidx.viewpager.widget.PagerAdapter;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Intrinsics;

public final class SmartPagerAdapter extends PagerAdapter {
    /**
     * Must not exceed the container's child count. If it does, getChildAt returns null for the
     * extra positions and the not-null check in instantiateItem throws.
     */
    public final int count;
    public final SmartViewPager pager;

    public SmartPagerAdapter(int count, SmartViewPager pager) {
        this.count = count;
        this.pager = pager;
    }

    @Override
    public int getCount() {
        return this.count;
    }

    @Override
    public Object instantiateItem(ViewGroup container, int position) {
        Intrinsics.checkNotNullParameter(container, "container");
        // The page object is the child view itself, which is why isViewFromObject compares by identity.
        View childAt = container.getChildAt(position);
        Intrinsics.checkNotNullExpressionValue(childAt, "getChildAt(...)");
        return childAt;
    }

    @Override
    public boolean isViewFromObject(View view, Object object) {
        Intrinsics.checkNotNullParameter(view, "arg0");
        Intrinsics.checkNotNullParameter(object, "arg1");
        // Identity holds only because instantiateItem returns the view, not a wrapper.
        return view == object;
    }

    @Override
    public CharSequence getPageTitle(int pagePosition) {
        // If the pager has no title callback, the title is null. Otherwise the callback receives
        // the position and its result is the title.
        Function1<Integer, CharSequence> titleCallback = null;
        if (this.pager.getPageTitleCallBack() != null) {
            titleCallback = this.pager.getPageTitleCallBack();
            Intrinsics.checkNotNull(titleCallback);
            return (CharSequence) titleCallback.invoke(pagePosition);
        }

        return null;
    }
}
