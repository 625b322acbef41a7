/*
 * Handles a click in two ways chosen by kind: kind 0 opens the language screen, and every other
 * kind builds and shows the search-engine dialog. The dialog path creates a new dialog on the
 * fragment, looks up the radio group and one radio button per engine, and stores each in a
 * fragment field. It then checks the button whose label matches the saved engine name. Only after
 * that does it attach the group's change listener and the cancel button's listener, and it shows
 * the dialog last. Those fragment fields are shared state and point at the views of the most
 * recently built dialog.
 */
package app.settings;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew;

import app.barcode.input.OptionListener;
import kotlin.jvm.internal.Intrinsics;

import app.prefs.AppPreferences;

/**
 * Holds the fragment and view captured at construction. onClick ignores the view it is given and
 * reads the captured one, so the context used is always that of the view passed in here.
 */
public final class SettingsClickListener implements View.OnClickListener {

    /**
     * The main fragment holder.
     */
    public final SettingFragmentNew fragment;

    /**
     * The view the listener was created for.
     */
    public final View view;

    /**
     * The kind identifier which distinguishes the listener used.
     */
    public final int kind;

    /**
     * Initializes a new instance of SettingsClickListener.
     */
    public SettingsClickListener(SettingFragmentNew fragment, View view, int kind) {
        // kind is fixed for the listener's life. onClick treats only 0 specially, so any other
        // value, for example 1 or -1, takes the dialog path.
        this.kind = kind;
        this.fragment = fragment;
        this.view = view;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
            case 0: {
                SettingFragmentNew fragment = (SettingFragmentNew) this.fragment;
                int defaultIndex = SettingFragmentNew.DEFAULT_INDEX;
                // Kotlin parameter guards: they throw NullPointerException naming this$0 or $view
                // when a captured reference is null, before any intent or dialog is built.
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter((View) this.view, "$view");
                // The intent uses the captured view's context and carries the boolean extra
                // from_setting set to true.
                Intent intent = (new Intent(((View) this.view).getContext(), LanguageActivity.class)).putExtra("from_setting", true);
                // Launching goes through the fragment, so it must be attached to an activity; a
                // detached fragment throws IllegalStateException here.
                fragment.startActivity(intent);
                break;
            }
            // Nothing on this path writes preferences; it only reads the saved engine name to
            // pre-select a button.
            default: {
                SettingFragmentNew fragment = (SettingFragmentNew) this.fragment;
                int defaultIndex = SettingFragmentNew.DEFAULT_INDEX;
                Intrinsics.checkNotNullParameter(fragment, "this$0");
                Intrinsics.checkNotNullParameter((View) this.view, "$view");
                // The same context backs both the dialog and the preference store opened further
                // down.
                Context context = ((View) this.view).getContext();
                Intrinsics.checkNotNullExpressionValue(context, "getContext(...)");
                // Each click builds a fresh dialog and overwrites this field, so every view field
                // bound below refers to the newest dialog rather than one from an earlier click.
                fragment.searchEngineDialog = new Dialog(context, R.style.AlertDialogTheme);
                Dialog dialog = fragment.searchEngineDialog;
                // Mirrors a Kotlin lateinit read: the field is re-read before each use, and
                // UninitializedPropertyAccessException naming it is thrown if it is null. The same
                // guard precedes every later access to a fragment field.
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                // The layout must be set before any lookup, since the dialog's findViewById
                // searches its content view. Without it every lookup below would find nothing, and
                // its not-null check would throw.
                dialog.setContentView(R.layout.search_engine_layout);
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                // Each binding follows the same steps: find the id in the dialog, throw if
                // search_engine_layout lacks it, cast to the expected widget type (a mismatch
                // throws ClassCastException), and store the result on the fragment.
                View found = dialog.findViewById(R.id.radioGroup_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                // The group is bound first because every switch case below checks its button
                // through it.
                fragment.engineRadioGroup = (RadioGroup) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.device_default_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                // The engine buttons are bound one after another. All of them must be bound before
                // the switch, since whichever case matches reads its own button field.
                fragment.bydefault = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.google_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.google = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.bing_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.bing = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.baidu_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.baidu = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.yahoo_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.yahoo = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.yandex_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.yandex = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.duckduckGo_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.duckduckGo = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.ecosia_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.ecosia = (RadioButton) found;
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                found = dialog.findViewById(R.id.ask_com_id);
                Intrinsics.checkNotNullExpressionValue(found, "findViewById(...)");
                fragment.askcom = (RadioButton) found;
                // The saved name is read under the key text held in string resource
                // first_search_engine, with "Device default" as the fallback argument. Resolving
                // that key goes through the fragment's resources, which throws
                // IllegalStateException if the fragment is not attached to a context.
                AppPreferences store = AppPreferences.from(context);
                String engine = store.preferences.getString(fragment.getResources().getString(R.string.first_search_engine), "Device default");
                // Switching on a null String throws NullPointerException, so a null name skips
                // pre-selection and the dialog opens with no button checked.
                if (engine != null) {
                    // Cases compare with equals, so the stored name must match a label exactly,
                    // including case and punctuation. A stored "device default" in lower case
                    // matches nothing and, like any unknown name, leaves every button unchecked
                    // with its layout text color.
                    switch (engine) {
                        // Every case does the same two steps for its own button: check it in the
                        // group by view id, which unchecks any other button in the group, and set
                        // its text color. Other buttons keep their layout color, since the dialog
                        // is new.
                        case "Ecosia": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.ecosia;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ecosia");
                            }

                            // This check happens while the new group has no change listener yet,
                            // so it does not notify the listener attached after the switch.
                            group.check(found.getId());
                            TextView button = fragment.ecosia;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("ecosia");
                            }

                            // -16777216 is the ARGB int 0xFF000000: alpha 255 with red, green and
                            // blue all 0, which is opaque black.
                            button.setTextColor(-16777216);
                        }
                        break;
                        case "DuckDuckGo": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.duckduckGo;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duckduckGo");
                            }

                            group.check(found.getId());
                            TextView button = fragment.duckduckGo;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("duckduckGo");
                            }
                            button.setTextColor(-16777216);
                        }
                        break;
                        // This label equals the fallback passed to getString, so when that
                        // fallback is returned this case runs and the device-default button starts
                        // checked.
                        case "Device default": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.bydefault;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bydefault");
                            }

                            group.check(found.getId());
                            TextView button = fragment.bydefault;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bydefault");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        case "Bing": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.bing;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bing");
                            }

                            group.check(found.getId());
                            TextView button = fragment.bing;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("bing");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        case "Google": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.google;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("google");
                            }

                            group.check(found.getId());
                            TextView button = fragment.google;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("google");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        case "Baidu": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.baidu;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("baidu");
                            }

                            group.check(found.getId());
                            TextView button = fragment.baidu;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("baidu");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        // This label includes a trailing exclamation mark, so a stored name
                        // without it matches no case.
                        case "Yahoo!": {
                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.yahoo;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("yahoo");
                            }

                            group.check(found.getId());
                            TextView button = fragment.yahoo;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("yahoo");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        case "Yandex": {

                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.yandex;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("yandex");
                            }

                            group.check(found.getId());
                            TextView button = fragment.yandex;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("yandex");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                        case "Ask.com": {

                            RadioGroup group = fragment.engineRadioGroup;
                            if (group == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                            }

                            found = fragment.askcom;
                            if (found == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("askcom");
                            }

                            group.check(found.getId());
                            TextView button = fragment.askcom;
                            if (button == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("askcom");
                            }

                            button.setTextColor(-16777216);
                        }
                        break;
                    }
                }
                // The group listener is attached only after pre-selection, so the initial check
                // above does not reach it. Moving this above the switch would make it fire once
                // for the saved engine every time the dialog opens.
                RadioGroup engineGroup = fragment.engineRadioGroup;
                if (engineGroup == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("engineRadioGroup");
                }

                engineGroup.setOnCheckedChangeListener(new OptionListener(1, fragment));
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                // cancel_btn must exist in the layout: this lookup has no not-null check, so a
                // missing view makes setOnClickListener throw NullPointerException.
                dialog.findViewById(R.id.cancel_btn).setOnClickListener(new SettingsClickListener2(fragment, 17));
                dialog = fragment.searchEngineDialog;
                if (dialog == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("searchEngineDialog");
                }

                // Shown last, so the dialog only appears once every field, the pre-selection and
                // both listeners are in place.
                dialog.show();
            }
        }
    }
}
