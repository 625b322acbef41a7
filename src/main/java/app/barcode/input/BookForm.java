/*
 * Builds the book entry form. It inflates the layout into a binding, ties each of the three text
 * fields to its character counter, and uses the product code field both as the form's output and
 * as the only thing validated. getFormName and isValid read only that field, so the name and price
 * do not affect the result or validity. bindViews and isValid check that the binding field is set
 * and throw if it is null.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.binding.BookFormBinding;
import androidx.viewbinding.ViewBindings;
import app.ads.util.CharCounter;
import app.chain.Intrinsics;
import m2.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;

import java.util.Optional;
import java.util.regex.Pattern;

// Fragment for handling book details input form
public final class BookForm extends BaseFragment<BookFormBinding> {

    // Function to retrieve the entered product code, or an empty string
    @Override
    public String getFormName() {
        // A null or zero-length field yields ""; otherwise the text is returned unchanged, for
        // example "012345678905" stays as typed.
        return (String) Optional.ofNullable(binding.tilProductCode.getText())
                .filter(text -> text.length() > 0)
                .map(CharSequence::toString)
                .orElse("");
    }

    // Function to inflate the form layout and return its binding
    @Override
    public ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The view is inflated without being attached to the container, so whoever receives the
        // binding places its root.
        View view = inflater.inflate(R.layout.fragment_input_e_a_n_13, container, false);
        // id always holds the view currently being looked up, so a failed lookup leaves it naming
        // the first missing view.
        int id = R.id.group_product_info_extra;
        // The group and the title are only required to exist; the binding keeps neither of them.
        if ((Group) ViewBindings.findChildViewById(view, R.id.group_product_info_extra) != null) {
            id = R.id.product_Title;
            if ((TextView) ViewBindings.findChildViewById(view, R.id.product_Title) != null) {
                id = R.id.til_book_name;
                EditText tilBookName = (EditText) ViewBindings.findChildViewById(view, R.id.til_book_name);
                if (tilBookName != null) {
                    id = R.id.til_book_price;
                    EditText tilBookPrice = (EditText) ViewBindings.findChildViewById(view, R.id.til_book_price);
                    if (tilBookPrice != null) {
                        id = R.id.til_product_code;
                        EditText tilProductCode = (EditText) ViewBindings.findChildViewById(view,
                                R.id.til_product_code);
                        if (tilProductCode != null) {
                            id = R.id.tv_book_code_counter;
                            TextView tvBookCodeCounter = (TextView) ViewBindings.findChildViewById(view,
                                    R.id.tv_book_code_counter);
                            if (tvBookCodeCounter != null) {
                                id = R.id.tv_book_name_counter;
                                TextView tvBookNameCounter = (TextView) ViewBindings.findChildViewById(view,
                                        R.id.tv_book_name_counter);
                                if (tvBookNameCounter != null) {
                                    id = R.id.tv_book_price_counter;
                                    TextView tvBookPriceCounter = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.tv_book_price_counter);
                                    if (tvBookPriceCounter != null) {
                                        // The layout's root must be a ConstraintLayout or this
                                        // cast throws.
                                        return new BookFormBinding((ConstraintLayout) view, tilBookName,
                                                tilBookPrice, tilProductCode, tvBookCodeCounter, tvBookNameCounter,
                                                tvBookPriceCounter);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only when a lookup failed, for example a missing til_book_price leaves id at
        // that view, and the exception names it.
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    // Function to bind views and set up character counters
    @Override
    public void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        Intrinsics.checkNotNull(binding);
        // Each input is paired with the counter shown beside it, covering name, code and price.
        CharCounter.attach(binding.tilBookName, binding.tvBookNameCounter);
        CharCounter.attach(binding.tilProductCode, binding.tvBookCodeCounter);
        CharCounter.attach(binding.tilBookPrice, binding.tvBookPriceCounter);

        // The shared hook in AppUtils may be null; it runs only after the counters are attached.
        Function0 languageDelayFunction = AppUtils.languageDialogAction;
        if (languageDelayFunction != null)
            languageDelayFunction.invoke();
    }

    // Function to check that the product code consists of exactly 12 digits
    @Override
    public boolean isValid() {
        Intrinsics.checkNotNull(binding);
        CharSequence text = binding.tilProductCode.getText();
        // Both null and empty text collapse to null here, so the single check below covers both.
        if ((text != null && text.length() != 0 ? 0 : 1) == 1)
            text = null;
        if (text != null) {
            // Requires exactly 12 characters, all digits: "012345678905" passes, while
            // "01234567890" (11) or "01234567890A" fail. The digit pattern alone would accept an
            // empty string, but the length test rules that out.
            return text.length() == 12 &&
                    java.util.regex.Pattern.compile("^[0-9]*$").matcher(text).matches();
        }
        // Reached when the field is null or empty.
        return false;
    }
}
