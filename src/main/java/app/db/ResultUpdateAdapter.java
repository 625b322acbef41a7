/*
 * Gives Room's delete-or-update adapter four SQL operations over the two tables, chosen by
 * statementId. bind routes the entity by id to bindResult or bindCreation according to the table.
 * Those methods switch on the same id again to decide whether to bind just the key or every column
 * plus the key. Every statement is keyed on user_Id, so the row affected is the one whose user_Id
 * equals the model's, and a model whose id is absent from the table changes nothing.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityDeletionOrUpdateAdapter;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResultUpdateAdapter extends EntityDeletionOrUpdateAdapter<Object> {
    // 0 and 1 delete by user_Id, 2 and 3 update the whole row
    public final int statementId;

    public ResultUpdateAdapter(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        switch (this.statementId) {
            case 0:
                return "DELETE FROM `scan_result_table` WHERE `user_Id` = ?";
            case 1:
                return "DELETE FROM `creation_result_table` WHERE `user_Id` = ?";
            case 2:
                // UPDATE OR ABORT makes a constraint violation stop this statement, undo its own
                // changes and surface as an exception.
                return "UPDATE OR ABORT `scan_result_table` SET `rawValues` = ?,`rawBytes` = ?,`user_Id` = ?,`format` = ?,`isfavorite` = ?,`userNotes` = ?,`displayValue` = ?,`scannedImagePath` = ?,`dateInMillis` = ? WHERE `user_Id` = ?";
            default:
                return "UPDATE OR ABORT `creation_result_table` SET `formattedData` = ?,`user_Id` = ?,`title` = ?,`isfavorite` = ?,`userNotes` = ?,`_type` = ?,`dateInMillis` = ? WHERE `user_Id` = ?";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // Ids 0 and 2 both go to bindResult, and 1 and 3 go to bindCreation; the model is cast to
        // match, so a mismatched model type throws ClassCastException.
        switch (this.statementId) {
            case 0:
                bindResult(statement, (ResultModel) obj);
                return;
            case 1:
                bindCreation(statement, (CreationModel) obj);
                return;
            case 2:
                bindResult(statement, (ResultModel) obj);
                return;
            default:
                bindCreation(statement, (CreationModel) obj);
                return;
        }
    }

    /**
     * Id 1 binds the single DELETE parameter; otherwise all eight parameters of the creation-table
     * UPDATE are bound.
     */
    public final void bindCreation(SupportSQLiteStatement statement, CreationModel creationModel) {
        switch (this.statementId) {
            case 1:
                // The DELETE has one placeholder, so only the key is bound.
                statement.bindLong(1, (long) creationModel.getUser_Id());
                return;
            case 3:
                if (creationModel.getFormattedData() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, creationModel.getFormattedData());
                }
                // Position 2 sets user_Id and position 8 matches it in WHERE, both from the same
                // model, so the row keeps its id: a model with user_Id 7 runs SET ... user_Id = 7
                // ... WHERE user_Id = 7.
                statement.bindLong(2, (long) creationModel.getUser_Id());
                if (creationModel.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, creationModel.getTitle());
                }
                statement.bindLong(4, creationModel.getIsfavorite() ? 1 : 0);
                if (creationModel.getUserNotes() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, creationModel.getUserNotes());
                }
                if (creationModel.get_type() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, creationModel.get_type());
                }
                statement.bindLong(7, creationModel.getDateInMillis());
                statement.bindLong(8, (long) creationModel.getUser_Id());
                return;
            // Any id other than 1 and 3 binds exactly as case 3, using the full-row UPDATE layout
            // of eight parameters.
            default:
                if (creationModel.getFormattedData() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, creationModel.getFormattedData());
                }
                statement.bindLong(2, (long) creationModel.getUser_Id());
                if (creationModel.getTitle() == null) {
                    statement.bindNull(3);
                } else {
                    statement.bindString(3, creationModel.getTitle());
                }
                statement.bindLong(4, creationModel.getIsfavorite() ? 1 : 0);
                if (creationModel.getUserNotes() == null) {
                    statement.bindNull(5);
                } else {
                    statement.bindString(5, creationModel.getUserNotes());
                }
                if (creationModel.get_type() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, creationModel.get_type());
                }
                statement.bindLong(7, creationModel.getDateInMillis());
                statement.bindLong(8, (long) creationModel.getUser_Id());
                return;
        }
    }

    /**
     * Id 0 binds only the key for the DELETE; every other id binds the ten parameters of the
     * scan-table UPDATE.
     */
    public final void bindResult(SupportSQLiteStatement statement, ResultModel resultModel) {
        switch (this.statementId) {
            case 0:
                statement.bindLong(1, (long) resultModel.getUser_Id());
                return;
            default:
                if (resultModel.getRawValues() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, resultModel.getRawValues());
                }
                if (resultModel.getRawBytes() == null) {
                    statement.bindNull(2);
                } else {
                    statement.bindBlob(2, resultModel.getRawBytes());
                }
                // As in the creation update, position 3 sets user_Id and position 10 matches it,
                // both from the model, so for user_Id 4 the row whose user_Id is 4 is rewritten in
                // place.
                statement.bindLong(3, (long) resultModel.getUser_Id());
                statement.bindLong(4, (long) resultModel.getFormat());
                // isfavorite is written as 1 or 0.
                statement.bindLong(5, resultModel.getIsfavorite() ? 1 : 0);
                if (resultModel.getUserNotes() == null) {
                    statement.bindNull(6);
                } else {
                    statement.bindString(6, resultModel.getUserNotes());
                }
                if (resultModel.getDisplayValue() == null) {
                    statement.bindNull(7);
                } else {
                    statement.bindString(7, resultModel.getDisplayValue());
                }
                if (resultModel.getScannedImagePath() == null) {
                    statement.bindNull(8);
                } else {
                    statement.bindString(8, resultModel.getScannedImagePath());
                }
                statement.bindLong(9, resultModel.getDateInMillis());
                statement.bindLong(10, (long) resultModel.getUser_Id());
                return;
        }
    }
}
