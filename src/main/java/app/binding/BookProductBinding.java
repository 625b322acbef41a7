package app.binding;

import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

/** View binding of the product form (fr_form_product): the same views as the EAN-13 form's layout. */
public final class BookProductBinding extends BookFormBinding {
  public BookProductBinding(ConstraintLayout rootView, EditText tilBookName, EditText tilBookPrice, EditText tilProductCode,
      TextView tvBookCodeCounter, TextView tvBookNameCounter, TextView tvBookPriceCounter) {
    super(rootView, tilBookName, tilBookPrice, tilProductCode, tvBookCodeCounter, tvBookNameCounter, tvBookPriceCounter);
  }
}
