// Stand-in for DivKit's action binder (DivKit isn't in the build): runs a view's actions for a hover
// event ("hover" or "unhover").
package app.hover;

import android.view.View;

import action.ActionContext;

import java.util.List;

public interface HoverActionRunner {
    void run(ActionContext context, View target, List actions, String reason);
}
