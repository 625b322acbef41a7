/*
 * Makes an EditText's end compound drawable behave like a button. A touch released over the icon
 * area runs the given action, and every other touch is left to the field.
 */
package app.barcode.input;

import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;

import app.callbacks.ContactPickAction;
import kotlin.jvm.functions.Function0;

    public final class EndIconTouchListener implements View.OnTouchListener {
        public final EditText editText;
        public final Function0 onIconClick;

        public EndIconTouchListener(EditText editText, ContactPickAction onIconClick) {
            this.editText = editText;
            this.onIconClick = onIconClick;
        }

        // Runs the action when a touch is released over the end compound drawable.
        @Override
        public final boolean onTouch(View view, MotionEvent event) {
            EditText editText = this.editText;
            // Action 1 is ACTION_UP. Any other event, or a release to the left of the right
            // compound padding edge, returns false so the field keeps its normal touch handling.
            if (event.getAction() != 1 || event.getRawX() < (editText.getRight() - editText.getCompoundPaddingRight())) {
                return false;
            } else {
                Function0 action = onIconClick;
                // Returning true consumes the release, so the field's own touch handling does not
                // also receive it.
                if (action != null) action.invoke();
                return true;
            }
        }
    }
