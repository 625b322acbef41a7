package app.picker;

import android.view.View;
import android.view.ViewGroup;

import com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets.SmartViewPager;

import app.chain.m6_2;

import wf.l_2;

/**
 * Pages are the pager's existing children and the adapter builds no views, so count must not
 * exceed the child count.
 */
public final class SmartPagerAdapter extends androidx.viewpager.widget.a_2 {
    public final int count;
    public final SmartViewPager pager;

    public SmartPagerAdapter(int count, SmartViewPager pager) {
        this.count = count;
        this.pager = pager;
    }

    @Override
    public int b() {
        return this.count;
    }

    @Override
    public Object e(ViewGroup container, int position) {
        m6_2.i(container, "container");
        // The page object is the child view itself, which is why f compares by identity.
        View childAt = container.getChildAt(position);
        m6_2.h(childAt, "getChildAt(...)");
        return childAt;
    }

    @Override
    public boolean f(View view, Object object) {
        m6_2.i(view, "arg0");
        m6_2.i(object, "arg1");
        // Identity holds only because e returns the view, not a wrapper.
        return view == object;
    }

    @Override
    public CharSequence d(int pagePosition) {
        // Returns null when the pager has no title callback.
        l_2 titleCallback = null;
        if (this.pager.getPageTitleCallBack() != null) {
            titleCallback = this.pager.getPageTitleCallBack();
            m6_2.f(titleCallback);
            return (CharSequence) titleCallback.invoke(pagePosition);
        }

        return null;
    }
}
