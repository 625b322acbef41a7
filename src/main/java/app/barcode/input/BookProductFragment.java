/*
 * Builds and checks the book product entry form. createBinding inflates the layout and collects
 * its views into a BookProductBinding. bindViews pairs each of the three fields with a character
 * counter. getFormName returns the product code text, and isValid accepts only numeric codes of
 * sufficient length. Every method except createBinding reads the inherited binding field, and
 * checkNotNull throws if that field is not yet set, so createBinding must run first. The book name
 * and price fields feed only their counters; neither the name nor the validity result looks at
 * them.
 */
package app.barcode.input;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;

import app.ads.util.CharCounter;
import app.binding.BookProductBinding;
import app.util2.AppUtils;
import app.views.ViewFinder;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import java.util.regex.Pattern;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class BookProductFragment extends BaseFragment<BookProductBinding> {
    @Override
    public final String getFormName() {
        String text;
        BookProductBinding binding = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        BookProductBinding bookProductBinding = binding;
        // The product code field, not the book name field, supplies the returned name.
        CharSequence productName = bookProductBinding.tilProductCode.getText();
        if (productName == null) {
            return "";
        }
        CharSequence charSequence = productName;
        // Empty text is mapped to null so that missing and empty text both end in the same
        // empty-string return. For example, a field holding "9780" returns "9780" and a blank
        // field returns "".
        if (!(charSequence.length() > 0)) {
            charSequence = null;
        }
        if (charSequence == null || (text = charSequence.toString()) == null) {
            return "";
        }
        return text;
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup viewGroup) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        // The layout is inflated with attachToRoot false, so its root is returned unattached; the
        // root is later cast to ConstraintLayout for the binding.
        View view = inflater.inflate(R.layout.fr_form_product, viewGroup, false);
        // i always holds the id currently being looked up, so when any lookup returns null the
        // exception below names exactly that view.
        int i = R.id.group_product_info_extra;
        // The group and the title view must be present for the binding to be built, but neither is
        // stored in it.
        Group find = (Group) ViewFinder.find(view, i);
        if (find != null) {
            i = R.id.product_Title;
            TextView textView = (TextView) ViewFinder.find(view, i);
            if (textView != null) {
                i = R.id.til_book_name;
                EditText bookName = (EditText) ViewFinder.find(view, i);
                if (bookName != null) {
                    i = R.id.til_book_price;
                    EditText bookPrice = (EditText) ViewFinder.find(view, i);
                    if (bookPrice != null) {
                        i = R.id.til_product_code;
                        EditText productCode = (EditText) ViewFinder.find(view, i);
                        if (productCode != null) {
                            i = R.id.tv_book_code_counter;
                            TextView textView2 = (TextView) ViewFinder.find(view, i);
                            if (textView2 != null) {
                                TextView bookCodeCounter = textView2;
                                i = R.id.tv_book_name_counter;
                                TextView textView3 = (TextView) ViewFinder.find(view, i);
                                if (textView3 != null) {
                                    TextView bookNameCounter = textView3;
                                    i = R.id.tv_book_price_counter;
                                    TextView textView4 = (TextView) ViewFinder.find(view, i);
                                    if (textView4 != null) {
                                        // The constructor takes the fields in the order name,
                                        // price, code, then the counters in the order code, name,
                                        // price; swapping arguments would pair the wrong views.
                                        return new BookProductBinding((ConstraintLayout) view, bookName, bookPrice, productCode, bookCodeCounter, bookNameCounter, textView4);
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // This is reached only when some lookup failed, and getResourceName turns the id held in i
        // into a readable resource name for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        BookProductBinding binding = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        BookProductBinding bookProductBinding = binding;
        EditText editText = bookProductBinding.tilBookName;
        Intrinsics.checkNotNullExpressionValue(editText, "tilBookName");
        BookProductBinding binding2 = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding2);
        BookProductBinding bookProductBinding2 = binding2;
        TextView textView = bookProductBinding2.tvBookNameCounter;
        Intrinsics.checkNotNullExpressionValue(textView, "tvBookNameCounter");
        // The three attach calls each pair one field with its own counter view: name with name
        // counter, code with code counter, price with price counter.
        CharCounter.attach(editText, textView);
        BookProductBinding binding3 = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding3);
        BookProductBinding bookProductBinding3 = binding3;
        EditText editText2 = bookProductBinding3.tilProductCode;
        Intrinsics.checkNotNullExpressionValue(editText2, "tilProductCode");
        BookProductBinding binding4 = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding4);
        BookProductBinding bookProductBinding4 = binding4;
        TextView textView2 = bookProductBinding4.tvBookCodeCounter;
        Intrinsics.checkNotNullExpressionValue(textView2, "tvBookCodeCounter");
        CharCounter.attach(editText2, textView2);
        BookProductBinding binding5 = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding5);
        BookProductBinding bookProductBinding5 = binding5;
        EditText editText3 = bookProductBinding5.tilBookPrice;
        Intrinsics.checkNotNullExpressionValue(editText3, "tilBookPrice");
        BookProductBinding binding6 = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding6);
        BookProductBinding bookProductBinding6 = binding6;
        TextView textView3 = bookProductBinding6.tvBookPriceCounter;
        Intrinsics.checkNotNullExpressionValue(textView3, "tvBookPriceCounter");
        CharCounter.attach(editText3, textView3);
        // The shared static action runs after all counters are attached; when it is null, binding
        // ends without it.
        Function0<Unit> function0 = AppUtils.languageDialogAction;
        if (function0 != null) {
            function0.invoke();
        }
    }

    @Override
    public final boolean isValid() {
        BookProductBinding binding = (BookProductBinding) this.binding;
        Intrinsics.checkNotNull(binding);
        BookProductBinding bookProductBinding = binding;
        CharSequence productCode = bookProductBinding.tilProductCode.getText();
        boolean isEmpty = true;
        if (productCode != null) {
            if (productCode.length() != 0) {
                isEmpty = false;
            }
        }
        // Null and empty text both become null here, and the return then yields false. For
        // example, "12345678901" (11 digits) fails the length test, "123456789012" passes, and
        // "12345678901A" fails the digit pattern.
        CharSequence charSequence = !isEmpty ? productCode : null;
        // at least 12 characters, digits only
        return (charSequence == null || charSequence.length() < 12 || !Pattern.compile("^[0-9]*$").matcher(charSequence).matches()) ? false : true;
    }
}
