/*
 * Bridges Android hover events on one view to a HoverActionRunner: an enter event runs the start
 * action list and an exit event runs the end list, tagged "hover" or "unhover", while other hover
 * events such as moves do nothing.
 */
package app.hover;

import android.view.MotionEvent;
import android.view.View;

import kotlin.jvm.internal.Intrinsics;

import action.ActionContext;

import java.util.List;

// Runs the start actions when the pointer enters the target and the end actions when it leaves.
public final class HoverListener implements View.OnHoverListener {

    public final HoverActionRunner runner;
    public final ActionContext context;
    public final View target;
    /**
     * Passed unchanged to the runner on each enter; the raw List leaves its element type open.
     */
    public final List startActions;
    public final List endActions;

    public HoverListener(HoverActionRunner runner, ActionContext context, View target, List startActions, List endActions) {
        this.runner = runner;
        this.context = context;
        this.target = target;
        this.startActions = startActions;
        this.endActions = endActions;
    }

    @Override
    public final boolean onHover(View view, MotionEvent event) {
        HoverActionRunner hoverActionRunner = this.runner;
        // Each stored field is checked before use, so a null one makes the call throw instead of
        // reaching the runner.
        Intrinsics.checkNotNullParameter(hoverActionRunner, "this$0");
        ActionContext context = this.context;
        Intrinsics.checkNotNullParameter(context, "$context");
        View target = this.target;
        Intrinsics.checkNotNullParameter(target, "$target");
        List startActions = this.startActions;
        Intrinsics.checkNotNullParameter(startActions, "$startActions");
        List endActions = this.endActions;
        Intrinsics.checkNotNullParameter(endActions, "$endActions");
        int action = event.getAction();
        // 9 = ACTION_HOVER_ENTER, 10 = ACTION_HOVER_EXIT
        if (action == 9) {
            hoverActionRunner.run(context, target, startActions, "hover");
        } else if (action == 10) {
            hoverActionRunner.run(context, target, endActions, "unhover");
        }
        // Returning false leaves the event unconsumed, so the view's own hover handling still runs
        // after the actions.
        return false;
    }
}
