/*
 * Inflates activity_home and finds the pager, the batch view, the bottom bar and its four tab
 * views by id, once, in the constructor; callers then read the public fields.
 */
package app.binding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.app_widgets.SmartViewPager;

/** Views of the home screen (activity_home): the page pager, the batch button and the tab bar. */
public final class HomeBinding {
    public final LinearLayout rootView;
    public final SmartViewPager viewPager;
    public final View batchView;
    public final View bottomNav;
    public final View navScan;
    public final View navCreate;
    public final View navHistory;
    public final View navSettings;

    /**
     * findViewById returns null for an id absent from the layout, which leaves that field null; a
     * view of a different class fails the generic cast with ClassCastException.
     */
    public HomeBinding(LinearLayout rootView) {
        this.rootView = rootView;
        this.viewPager = rootView.findViewById(R.id.view_pager);
        this.batchView = rootView.findViewById(R.id.batch_view);
        this.bottomNav = rootView.findViewById(R.id.bottom_nav);
        this.navScan = rootView.findViewById(R.id.nav_scan);
        this.navCreate = rootView.findViewById(R.id.nav_create);
        this.navHistory = rootView.findViewById(R.id.nav_history);
        this.navSettings = rootView.findViewById(R.id.nav_settings);
    }

    public LinearLayout getRoot() {
        return rootView;
    }

    /**
     * Inflates with no parent and no attaching, so the caller must place the root itself; a root
     * that is not a LinearLayout fails the cast.
     */
    public static HomeBinding inflate(LayoutInflater inflater) {
        return new HomeBinding((LinearLayout) inflater.inflate(R.layout.activity_home, null, false));
    }
}
