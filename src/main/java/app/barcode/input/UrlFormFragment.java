/*
 * Builds the URL form. createBinding inflates fr_form_url and requires the com chip, the www chip
 * and the URL field. bindViews then wires click and touch listeners and a pattern check onto that
 * binding, and getFormName returns the field's text as the code content. Every method reads the
 * binding field through checkNotNull, so it must be set before any of them runs.
 */
package app.barcode.input;

import android.text.Editable;
import android.util.Patterns;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;

import androidx.constraintlayout.widget.ConstraintLayout;

import app.binding.UrlFormBinding;
import app.chain.Preconditions;
import app.util2.AppUtils;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import kotlin.jvm.functions.Function0;
import views.ViewFinder;
import viewbinding.ViewBinding;

/**
 * form for URL codes.
 *
 */
public final class UrlFormFragment extends BaseFragment<UrlFormBinding> {

    public static final int NO_FLAG = 0;

    /**
     * Return's the URL from EditText
     */
    @Override
    public final String getFormName() {
        // Returns the text as typed, with no trimming or checking; an absent Editable gives an
        // empty string rather than null.
        Editable editable = null;
        ViewBinding bindObj = this.binding;
        Preconditions.checkNotNull(bindObj);
        editable = ((UrlFormBinding) bindObj).tilUrl.getText();
        String text = null;
        if (editable != null) {
            text = editable.toString();
        }
        if (text != null) {
            return text;
        }
        return "";
    }

    @Override
    public final ViewBinding createBinding(LayoutInflater inflater, ViewGroup parent) {
        Preconditions.checkNotNullParameter(inflater, "inflater");
        View root = inflater.inflate(R.layout.fr_form_url, parent, false);
        // id always holds the last id looked up, so the exception below names the first view that
        // was missing.
        int id = R.id.chip_com;
        Object obj = ViewFinder.findView(root, id);
        Button chipCom = (Button) obj;
        if (chipCom != null) {
            id = R.id.chip_www;
            obj = ViewFinder.findView(root, id);
            Button chipWww = (Button) obj;
            if (chipWww != null) {
                id = R.id.til_url;
                obj = ViewFinder.findView(root, id);
                EditText tilUrl = (EditText) obj;
                if (tilUrl != null) {
                    return new UrlFormBinding((ConstraintLayout) root, chipCom, chipWww, tilUrl);
                }
            }
        }
        String resourceName = root.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    /**
     * Binds the fr_form_url xml View with the app
     */
    @Override
    public final void bindViews(View view) {
        Preconditions.checkNotNullParameter(view, "view");

        // Runs the shared language-dialog action, if one is set, each time the views are bound.
        Function0 languageDialogAction = AppUtils.languageDialogAction;
        if (languageDialogAction != null) {
            languageDialogAction.invoke();
        }

        ViewBinding bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        EditText urlInput = ((UrlFormBinding) bindObj).tilUrl;

        // Index 0: a tap on the field makes it clickable and fully opaque again.
        urlInput.setOnClickListener(new UrlChipListener(this, 0));


        ViewBinding tilUrlObj = binding;
        Preconditions.checkNotNull(tilUrlObj);
        View tilUrl = ((UrlFormBinding)tilUrlObj).tilUrl;
        Preconditions.checkNotNullExpressionValue(tilUrl, "tilUrl");
        tilUrl.setOnTouchListener(new TouchListener(0, tilUrl));


        bindObj = binding;
        Preconditions.checkNotNull(bindObj);
        EditText urlField = ((UrlFormBinding) bindObj).tilUrl;
        Preconditions.checkNotNullExpressionValue(urlField, "tilUrl");

        // Android's Patterns.WEB_URL regex supplies the pattern string passed with the URL field
        // to BaseFragment.addValidatedFieldWithDefaults.
        String webUrlPattern = Patterns.WEB_URL.pattern();
        Preconditions.checkNotNullExpressionValue(webUrlPattern, "pattern(...)");

        BaseFragment.addValidatedFieldWithDefaults(this, urlField, webUrlPattern, false, 2);

        ViewBinding wwwBtnObj = binding;
        Preconditions.checkNotNull(wwwBtnObj);
        Button chipWww = ((UrlFormBinding) wwwBtnObj).chipWww;
        chipWww.setOnClickListener(new UrlChipListener(this, 1));


        ViewBinding comBtnObj = binding;
        Preconditions.checkNotNull(comBtnObj);
        Button chipCom = ((UrlFormBinding) comBtnObj).chipCom;
        chipCom.setOnClickListener(new UrlChipListener(this, 2));

    }

}
