/*
 * Routes clicks from many screens through one View.OnClickListener. Each instance stores an action
 * number and a target object, and onClick switches on the number, casts the target to the type
 * that case expects and acts on that object's fields. A number paired with the wrong target type
 * fails with ClassCastException only at click time, so whoever creates an instance must match the
 * two. Numbers 0 to 11 have their own case, and every other number falls to the default.
 */
package app.click;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;


import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateItemsFragment;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner.ImageScanActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingsActivity;


import app.binding.BatchBinding;
import app.binding.ImageScanBinding;
import app.binding.ResultViewHolder;


import app.ads.util.MiscUtilsKt;

import java.util.List;

import android.view.Menu;
import android.view.MenuItem;

import androidx.appcompat.widget.PopupMenu;



import app.prefs.AppPreferences;

import history.BatchHistoryFragment;
import history.BatchItemViewHolder;

import app.ads2.ConsentManager;

import app.divitem.DivStateTracker;

import com.yandex.mobile.ads.features.debugpanel.ui.IntegrationInspectorActivity;

import lazy.HoverItem;

import hover.HoverMenu;
import hover.HoverItemClickListener;

import util.MenuSource;
import util.DivStateUtils;

import m.q_2;
import m.y_2;

import errors.ErrorLogScreen;
import errors.ErrorLogState;
import errors.LogSummary;

import views.DivItemFragment;
import views.DivItemController;
import views.ClickForwarder;

import action.ActionContext;
import actions.ActionHandler;

import app.expressions.ExpressionResolver;

import overflow.MenuTrigger;





// Shared click listener; the action index selects which handler runs on the target.
public final class ClickRouter implements View.OnClickListener {

    /**
     * Chooses the switch case in onClick and is fixed at construction.
     */
    public final int action;
    /**
     * Must be an instance of the type the chosen case casts to, e.g. a SplashActivity for 0. No
     * case checks it for null before using it.
     */
    public final Object target;

    public ClickRouter(final int action, final Object target) {
        this.action = action;
        this.target = target;
    }

    @Override
    public final void onClick(android.view.View view) {
        int action = this.action;
        Object target = this.target;
        switch (action) {
            case 0:
                // Disables and hides the start button (8 is View.GONE, 0 is View.VISIBLE) and
                // shows the loader before consent is requested, so the button cannot be tapped
                // again while the request runs.
                final SplashActivity host = (SplashActivity) target;
                host.btnGetStarted.setEnabled(false);
                host.btnGetStarted.setClickable(false);
                host.btnGetStarted.setVisibility(8);
                host.lpLoading.setVisibility(0);
                // Stores true under is_first_launch before asking ConsentManager. The
                // ActivityCallback passed along carries this host and variant 0.
                AppPreferences.from(host).putBoolean("is_first_launch", true);
                ConsentManager.getInstance(host).requestConsent(host, new ActivityCallback(host, 0));
                break;
            case 1:
                CreateItemsFragment fragment = (CreateItemsFragment) target;
                // getContext returns null when the fragment is not attached, and then the click
                // does nothing. Otherwise the first CreateActions entry is started.
                android.content.Context context = fragment.getContext();
                if (context != null) {
                    MiscUtilsKt.startCreateInput(context, (CreateActions) CreateActions.getEntries().get(0));
                }
                break;
            case 2:
                ResultViewHolder resultHolder = (ResultViewHolder) target;
                // Focuses the result search field and shows its cursor. Nothing here opens the
                // keyboard.
                EditText searchField = (EditText) resultHolder.searchEditText;
                searchField.requestFocus();
                searchField.setCursorVisible(true);
                break;
            case 3:
                BatchHistoryFragment batchFragment = (BatchHistoryFragment) target;
                BatchBinding batchBinding = batchFragment.binding;
                // A null binding makes the click a no-op. The focus request is posted so that it
                // runs later from the message queue, after the field has been made visible below.
                if (batchBinding != null) {
                    batchBinding.titleView.setVisibility(8);
                    batchBinding.searchButton.setVisibility(8);
                    View etSearch = batchBinding.etSearch;
                    etSearch.post(etSearch::requestFocus);
                    etSearch.setVisibility(0);
                }
                break;
            case 4:
                BatchItemViewHolder itemHolder = (BatchItemViewHolder) target;
                // Forwards the tap to the item's popup anchor, so the anchor's own listener
                // decides what happens.
                itemHolder.itemBinding.popupAnchor.callOnClick();
                break;
            case 5:
                Context this_showManualConnectionDialog = (Context) target;
                // Opens the system Wi-Fi panel. From an Activity it uses startActivityForResult
                // with request code 101. Any other Context gets a plain startActivity, because
                // only an Activity can receive a result.
                Intent intent = new Intent("android.settings.panel.action.WIFI");
                if (this_showManualConnectionDialog instanceof Activity) {
                    ((Activity) this_showManualConnectionDialog).startActivityForResult(intent, 101);
                } else {
                    this_showManualConnectionDialog.startActivity(intent);
                }
                break;
            case 6:
                ImageScanActivity imageScanActivity = (ImageScanActivity) target;
                // scanErrorDialog is dismissed without a null check. The select-image area is made
                // clickable again only when the binding exists.
                android.app.Dialog dialog = imageScanActivity.scanErrorDialog;
                dialog.dismiss();
                final ImageScanBinding imageScanBinding = imageScanActivity.binding;
                android.view.View clSelectImage = imageScanBinding != null ? imageScanBinding.clSelectImage : null;
                if (clSelectImage != null) {
                    clSelectImage.setClickable(true);
                }
                break;
            case 7:
                SettingsActivity settingsActivity = (SettingsActivity) target;
                settingsActivity.onBackPressed();
                settingsActivity.finish();
                break;
            case 8:
                ErrorLogScreen errorLogScreen = (ErrorLogScreen) target;
                final ErrorLogState errorLogState = errorLogScreen.state;
                // Passes update a copy of the current summary built by LogSummary.copy with the
                // arguments shown.
                errorLogState.update(LogSummary.copy(errorLogState.summary, true, 0, 0, null, null, 30));
                break;
            case 9:
                DivItemFragment divItemFragment = (DivItemFragment) target;
                // Reattaches the tracker only when it is present. The list is moved to its first
                // row after the header only when the list exists. After that, the controller is
                // shown in every case.
                final DivStateTracker stateTracker = divItemFragment.stateTracker;
                if (stateTracker != null) {
                    DivStateUtils.attach(divItemFragment, stateTracker);
                }
                DivItemController controller = divItemFragment.controller;
                ListView listView = controller.listView;
                if (listView != null) {
                    listView.setSelectionAfterHeaderView();
                }
                controller.show();
                break;
            case 10:
                ClickForwarder forwarder = (ClickForwarder) target;
                final android.view.View targetView = forwarder.targetView;
                // Replays the click on the target view only when that view is enabled, so a
                // disabled view stays inert.
                if (targetView.isEnabled()) {
                    targetView.performClick();
                }
                break;
            case 11:
                final MenuTrigger menuTrigger = (MenuTrigger) target;

                // 83 = Gravity.BOTTOM | Gravity.LEFT
                final n.w_2 popupMenu = new n.w_2(view.getContext(), view, 83);

                // Without a source the popup opens with no items. Otherwise each item's text is
                // evaluated with the context's resolver and added to the menu. Its listener gets
                // the handler, item, resolver, runner and menu.f.size() as read just before that
                // add. If the menu starts empty and grows by one per add, the third item gets 2.
                MenuSource sourceMenu = menuTrigger.source;
                if (sourceMenu != null) {
                    HoverMenu hoverMenu = (HoverMenu) sourceMenu;
                    final ActionContext actionContext = hoverMenu.actionContext;
                    final ActionHandler actionHandler = actionContext.handler;
                    final ExpressionResolver resolver = actionContext.resolver;
                    final m.o_2 menu = (m.o_2) popupMenu.d;

                    for (final HoverItem hoverItem : (List<HoverItem>) hoverMenu.items) {
                        int size = menu.f.size();
                        q_2 item = menu.a(0, 0, 0, (CharSequence) hoverItem.text.evaluate(resolver));
                        item.p = new HoverItemClickListener(
                                actionHandler,
                                hoverItem,
                                resolver,
                                hoverMenu.runner,
                                size
                        );
                    }
                }

                final y_2 helper = (y_2) popupMenu.f;
                // The show step runs only when helper.b() returns false. A null helper.f throws
                // before helper.d is called.
                if (!helper.b()) {
                    if (helper.f == null) {
                        throw new IllegalStateException("MenuPopupHelper cannot be used without an anchor");
                    }
                    helper.d(0, 0, false, false);
                }
                break;

            default:
                // Any action outside 0 to 11 ends here, so such a target must be an
                // IntegrationInspectorActivity.
                IntegrationInspectorActivity.d((IntegrationInspectorActivity) target, view);
                break;
        }
    }

}
