/*
 * Handles the save button of a notes dialog. It checks the typed notes, stores them against the
 * dialog's item through the matching view model, then reports back and closes the dialog. The
 * item's type picks the route: a ResultModel goes through the result view model, and a
 * CreationModel goes through the create view model.
 */
package app.util2;

import android.app.Dialog;
import android.content.Context;
import android.view.View;
import android.widget.EditText;
import android.widget.Toast;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.create.ui.CreateViewModel;

import app.callbacks2.ResultViewModel;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.text.StringsKt;

public final class NotesDialogListener implements View.OnClickListener {
    public final EditText notesInput;
    public final Context context;
    /**
     * Kept as Object so that onClick can test it against ResultModel and CreationModel. Any other
     * type saves nothing.
     */
    public final Object data;
    public final ResultViewModel resultRepository;
    public final CreateViewModel creationRepository;
    public final Function1<? super String, ?> onNotesSaved;
    public final Dialog dialog;

    public NotesDialogListener(EditText notesInput,
                               Context context,
                               java.io.Serializable data,
                               ResultViewModel resultRepository,
                               CreateViewModel creationRepository,
                               Function1<? super String, ?> onNotesSaved,
                               Dialog dialog) {
        this.notesInput = notesInput;
        this.context = context;
        this.data = data;
        this.resultRepository = resultRepository;
        this.creationRepository = creationRepository;
        this.onNotesSaved = onNotesSaved;
        this.dialog = dialog;
    }

    @Override
    public final void onClick(android.view.View view) {
        // Trimming first means text made only of whitespace counts as empty.
        String notesText = StringsKt.trim((CharSequence) this.notesInput.getText().toString()).toString();
        if (notesText.length() == 0) {
            // Empty input shows the error on the field and returns without dismissing, so the user
            // can type again.
            this.notesInput.setError(this.context.getResources().getString(R.string.enter_notes));
        } else {
            Object object = this.data;

            if (object instanceof ResultModel) {
                ResultModel result = (ResultModel) object;

                if (result != null) {
                    String RawValues = result.getRawValues();
                    if(RawValues != null) {
                        ResultViewModel repo = this.resultRepository;
                        if (repo != null) {
                            // Saves by raw values, with an ActionHandler carrying the notes, code
                            // 9 and the repository. A null raw value or repository skips the save
                            // without any message.
                            repo.saveScan(
                                    RawValues,
                                    new app.ui.handlers.ActionHandler( notesText,9,repo)
                            );
                        }
                    }
                }

            } else if (object instanceof CreationModel) {
                CreationModel creation = (CreationModel) object;
                if (creation != null) {
                    String FormattedData = creation.getFormattedData();
                    if(FormattedData != null){
                        CreateViewModel repo = this.creationRepository;
                        if (repo != null) {
                            // The create path keys on the formatted data and passes code 8, with
                            // the repository and notes in the opposite argument order.
                            repo.saveRawData(FormattedData,new app.ui.handlers.ActionHandler(repo,8,notesText));
                        }
                    }
                }
            }

            // This runs even when nothing was saved above, so the callback, toast and dismiss
            // follow any non-empty input.
            if (onNotesSaved != null) {
                onNotesSaved.invoke(notesText);
            }

            Toast.makeText(context, "Notes added.", Toast.LENGTH_SHORT).show();
            dialog.dismiss();
        }
    }
}
