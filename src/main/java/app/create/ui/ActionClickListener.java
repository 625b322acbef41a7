/*
 * Click handler that CreateActionsAdapter attaches twice per row, once to the icon with kind 0 and
 * once to the whole row with kind 1. Each copy carries the adapter and that row's CreateActions.
 * Both kinds end in the same call, which passes the adapter's context and the action to
 * MiscUtilsKt.startCreateInput, so a tap on the icon and a tap on the row do the same thing.
 */
package app.create.ui;

import android.view.View;

import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions;

import app.ads.util.MiscUtilsKt;

import kotlin.jvm.internal.Intrinsics;

// Shared listener for the icon (0) and the whole row (1)
public final class ActionClickListener implements View.OnClickListener {
    /**
     * Kind that picks the branch in onClick: 0 takes the icon branch, and any other value,
     * including the 1 the row uses, takes the default branch.
     */
    public final int $r8$classId;
    public final CreateActionsAdapter this$0;
    public final CreateActions $createActions;

    public ActionClickListener(CreateActionsAdapter createActionsAdapter, CreateActions createActions, int i) {
        this.$r8$classId = i;
        this.this$0 = createActionsAdapter;
        this.$createActions = createActions;
    }

    @Override
    public final void onClick(View v) {
        switch (this.$r8$classId) {
            case 0:
                onBindViewHolder$lambda$5$lambda$3(this.this$0, this.$createActions, v);
                break;
            default:
                onBindViewHolder$lambda$5$lambda$4(this.this$0, this.$createActions, v);
                break;
        }
    }

    private static final void onBindViewHolder$lambda$5$lambda$3(CreateActionsAdapter createActionsAdapter, CreateActions createActions, View view) {
        Intrinsics.checkNotNullParameter(createActionsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(createActions, "$createActions");
        // The clicked view is ignored; only the adapter's context and the bound action decide what
        // is started.
        MiscUtilsKt.startCreateInput(createActionsAdapter.context, createActions);
    }

    private static final void onBindViewHolder$lambda$5$lambda$4(CreateActionsAdapter createActionsAdapter, CreateActions createActions, View view) {
        Intrinsics.checkNotNullParameter(createActionsAdapter, "this$0");
        Intrinsics.checkNotNullParameter(createActions, "$createActions");
        MiscUtilsKt.startCreateInput(createActionsAdapter.context, createActions);
    }
}
