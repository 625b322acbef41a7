/*
 * Fragment form that builds a geo URI from a latitude field and a longitude field. getFormName
 * joins the two texts as "geo:<lat>,<long>", and getScreenTitle gives the same pair without the
 * scheme. bindViews pairs each field with its own counter view and registers a regex check for
 * each field through BaseFragment, so the two patterns below decide which input is accepted.
 * createBinding inflates the layout and throws, naming the view, when any required view is
 * missing.
 */
package app.barcode.input;

import android.text.Editable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;

import app.ads.util.CharCounter;
import app.binding.GeoFormBinding;
import app.chain.Intrinsics;
import app.views.ViewFinder;
import app.viewbinding.ViewBinding;
import kotlin.jvm.functions.Function0;
import app.util2.AppUtils;

public final class GeoForm extends BaseFragment<GeoFormBinding> {

    @Override
    public final String getFormName() {
        StringBuilder sb = new StringBuilder();
        sb.append("geo:");
        CharSequence text = binding.tilLatitude.getText();
        if (text != null) {
            // An empty field adds nothing, so two empty fields give "geo:," because the comma is
            // always appended.
            CharSequence it = ((text.length() > 0) ? text : null);
            if (it != null) {
                sb.append(it);
            }
        }

        sb.append(",");
        text = binding.tilLongitude.getText();
        if (text != null) {
            CharSequence it = ((text.length() > 0) ? text : null);
            if (it != null) {
                sb.append(it);
            }
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "toString(...)");
        return result;
    }

    @Override
    public final String getScreenTitle() {
        StringBuilder sb = new StringBuilder();
        Editable editable = binding.tilLatitude.getText();
        // StringBuilder.append of a null String writes the four characters "null", so a null
        // Editable appears as that text, while two empty fields give just ",".
        sb.append(editable != null ? editable.toString() : null);
        sb.append(',');
        Editable longitude = binding.tilLongitude.getText();
        sb.append(longitude != null ? longitude.toString() : null);
        return sb.toString();
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup container) {
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_geo, container, false);

        int id = R.id.til_latitude;
        EditText tilLatitude = ViewFinder.findChildViewById(root, id);
        if (tilLatitude != null) {
            id = R.id.til_longitude;
            EditText tilLongitude = ViewFinder.findChildViewById(root, id);
            if (tilLongitude != null) {
                // The two title views must exist for the binding to be built, but they are not
                // passed to GeoFormBinding.
                id = R.id.tv_geotitle1_Id;
                TextView tvGeotitle1Id = ViewFinder.findChildViewById(root, id);
                if (tvGeotitle1Id != null) {
                    id = R.id.tv_geotitle_Id;
                    TextView tvGeotitle = ViewFinder.findChildViewById(root, id);
                    if (tvGeotitle != null) {
                        id = R.id.tv_latitude_counter;
                        TextView tvLatitudeCounter = ViewFinder.findChildViewById(root, id);
                        if (tvLatitudeCounter != null) {
                            id = R.id.tv_longitude_counter;
                            TextView tvLongitudeCounter = ViewFinder.findChildViewById(root, id);
                            if (tvLongitudeCounter != null) {
                                return new GeoFormBinding((ConstraintLayout) root, tilLatitude, tilLongitude, tvLatitudeCounter, tvLongitudeCounter);
                            }
                        }


                    }
                }
            }
        }

        String missingId = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    @Override
    public final void bindViews(View view) {
        Intrinsics.checkNotNullParameter(view, "view");

        EditText tilLatitude = binding.tilLatitude;
        Intrinsics.checkNotNullExpressionValue(tilLatitude, "tilLatitude");
        TextView tvLatitudeCounter = binding.tvLatitudeCounter;
        Intrinsics.checkNotNullExpressionValue(tvLatitudeCounter, "tvLatitudeCounter");
        CharCounter.attach(tilLatitude, tvLatitudeCounter);

        EditText tilLongitude = binding.tilLongitude;
        Intrinsics.checkNotNullExpressionValue(tilLongitude, "tilLongitude");
        TextView tvLongitudeCounter = binding.tvLongitudeCounter;
        Intrinsics.checkNotNullExpressionValue(tvLongitudeCounter, "tvLongitudeCounter");
        CharCounter.attach(tilLongitude, tvLongitudeCounter);

        // invoke the shared callback if one is registered
        Function0 action = AppUtils.languageDialogAction;
        if (action != null) {
            action.invoke();
        }
        // Latitude Regex
        EditText tilLatitude2 = binding.tilLatitude;
        // Accepts an optional + or - sign, then either 90 with up to six zero decimals, or a whole
        // part from 0 to 89 with up to nine decimals. Example: "-45.5" and "90.000" pass. "90.1",
        // "91" and "09" fail, because a two-digit whole part must start with 1 to 8.
        BaseFragment.addValidatedFieldWithDefaults(this, tilLatitude2, "^(\\+|-)?(?:90(?:(?:\\.0{1,6})?)|(?:[0-9]|[1-8][0-9])(?:(?:\\.[0-9]{1,9})?))$", false, 2);
        // Longitude Regex
        EditText tilLongitude2 = binding.tilLongitude;
        // Same shape for longitude: 180 with only zero decimals, or 0 to 179 with up to nine
        // decimals, where "1[0-7][0-9]" covers 100 to 179. Example: "179.999999" passes, while
        // "180.5" and "181" fail.
        BaseFragment.addValidatedFieldWithDefaults(this, tilLongitude2, "^(\\+|-)?(?:180(?:(?:\\.0{1,6})?)|(?:[0-9]|[1-9][0-9]|1[0-7][0-9])(?:(?:\\.[0-9]{1,9})?))$", false, 2);


    }
}
