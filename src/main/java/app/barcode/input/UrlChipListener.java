package app.barcode.input;

import android.view.View;
import android.widget.EditText;

import app.binding.UrlFormBinding;
import app.chain.Preconditions;
import viewbinding.ViewBinding;

/**
 * Click listener for the URL field and its "www." and ".com" chips.
 *
 */
public final class UrlChipListener implements View.OnClickListener {
    /**
     * Fixed at construction; UrlFormFragment passes 0 for the field, 1 for the www chip and 2 for
     * the com chip.
     */
    public final int index; // selects which action this listener performs
    public final UrlFormFragment this$0;


   public UrlChipListener(UrlFormFragment urlFormFragment, int i) {

       index = i;
       this$0 = urlFormFragment;
   }

    @Override
    public void onClick(View view) {
        ViewBinding bindObj;
        EditText editText;

        if (index==0) {
            // Makes the URL field clickable and fully opaque
            bindObj = this$0.binding;
            Preconditions.checkNotNull(bindObj);
            editText = ((UrlFormBinding) bindObj).tilUrl;
            editText.setClickable(true);
            bindObj = this$0.binding;
            Preconditions.checkNotNull(bindObj);
            editText = ((UrlFormBinding) bindObj).tilUrl;
            float value = 1.0f;
            editText.setAlpha(value);
            return;
        }
        if (index==1) {
            // Insert www. at cursor position
            bindObj = this$0.binding;
            Preconditions.checkNotNull(bindObj);
            int cursorPos = ((UrlFormBinding) bindObj).tilUrl.getSelectionStart();
            bindObj = this$0.binding;
            Preconditions.checkNotNull(bindObj);
            ((UrlFormBinding) bindObj).tilUrl.getText().insert(cursorPos, "www.");
            return;
        }

        // Insert .com at cursor position
        bindObj = this$0.binding;
        Preconditions.checkNotNull(bindObj);
        int startPos = ((UrlFormBinding) bindObj).tilUrl.getSelectionStart();
        bindObj = this$0.binding;
        Preconditions.checkNotNull(bindObj);
        ((UrlFormBinding) bindObj).tilUrl.getText().insert(startPos, ".com");
    }
}
