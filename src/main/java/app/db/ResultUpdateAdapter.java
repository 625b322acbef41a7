package app.db;

import b2.b0_2;
import b2.f_2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import f2.g_2;

public final class ResultUpdateAdapter extends f_2 {
    // 0 and 1 delete by user_Id, 2 and 3 update the whole row
    public final int statementId;

    public ResultUpdateAdapter(b0_2 database, int statementId) {
        this.statementId = statementId;
        super(database);
    }

    @Override
    public final String b() {
        // Both UPDATE forms match on `user_Id`, so a model can only rewrite the row whose key it
        // already holds.
        switch (this.statementId) {
            case 0:
                return "DELETE FROM `scan_result_table` WHERE `user_Id` = ?";
            case 1:
                return "DELETE FROM `creation_result_table` WHERE `user_Id` = ?";
            case 2:
                // OR ABORT stops the statement on a constraint violation and undoes that
                // statement's changes.
                return "UPDATE OR ABORT `scan_result_table` SET `rawValues` = ?,`rawBytes` = ?,`user_Id` = ?,`format` = ?,`isfavorite` = ?,`userNotes` = ?,`displayValue` = ?,`scannedImagePath` = ?,`dateInMillis` = ? WHERE `user_Id` = ?";
            default:
                return "UPDATE OR ABORT `creation_result_table` SET `formattedData` = ?,`user_Id` = ?,`title` = ?,`isfavorite` = ?,`userNotes` = ?,`_type` = ?,`dateInMillis` = ? WHERE `user_Id` = ?";
        }
    }

    @Override
    public final void d(g_2 statement, Object obj) {
        // Ids 0 and 2 expect a ResultModel, and ids 1 and 3 a CreationModel. Passing the other
        // model type throws ClassCastException.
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
     * Only id 1 binds the key alone. Case 3 and the default bind all eight parameters identically,
     * so any id other than 1 gets the full update binding.
     */
    public final void bindCreation(g_2 statement, CreationModel creationModel) {
        switch (this.statementId) {
            case 1:
                statement.k(1, (long) creationModel.getUser_Id());
                return;
            case 3:
                if (creationModel.getFormattedData() == null) {
                    statement.n(1);
                } else {
                    statement.e(1, creationModel.getFormattedData());
                }
                // Position 2 writes user_Id back into the SET list with its current value.
                statement.k(2, (long) creationModel.getUser_Id());
                if (creationModel.getTitle() == null) {
                    statement.n(3);
                } else {
                    statement.e(3, creationModel.getTitle());
                }
                statement.k(4, creationModel.getIsfavorite() ? 1 : 0);
                if (creationModel.getUserNotes() == null) {
                    statement.n(5);
                } else {
                    statement.e(5, creationModel.getUserNotes());
                }
                if (creationModel.get_type() == null) {
                    statement.n(6);
                } else {
                    statement.e(6, creationModel.get_type());
                }
                statement.k(7, creationModel.getDateInMillis());
                // Position 8 is the WHERE key. Because it is the same user_Id written at position
                // 2, the key itself never changes through this statement.
                statement.k(8, (long) creationModel.getUser_Id());
                return;
            default:
                if (creationModel.getFormattedData() == null) {
                    statement.n(1);
                } else {
                    statement.e(1, creationModel.getFormattedData());
                }
                statement.k(2, (long) creationModel.getUser_Id());
                if (creationModel.getTitle() == null) {
                    statement.n(3);
                } else {
                    statement.e(3, creationModel.getTitle());
                }
                statement.k(4, creationModel.getIsfavorite() ? 1 : 0);
                if (creationModel.getUserNotes() == null) {
                    statement.n(5);
                } else {
                    statement.e(5, creationModel.getUserNotes());
                }
                if (creationModel.get_type() == null) {
                    statement.n(6);
                } else {
                    statement.e(6, creationModel.get_type());
                }
                statement.k(7, creationModel.getDateInMillis());
                statement.k(8, (long) creationModel.getUser_Id());
                return;
        }
    }

    /**
     * Only id 0 binds the key alone. Every other id gets the full ten-parameter update binding.
     */
    public final void bindResult(g_2 statement, ResultModel resultModel) {
        switch (this.statementId) {
            case 0:
                // The DELETE has a single placeholder, so only the key is bound.
                statement.k(1, (long) resultModel.getUser_Id());
                return;
            default:
                if (resultModel.getRawValues() == null) {
                    statement.n(1);
                } else {
                    statement.e(1, resultModel.getRawValues());
                }
                if (resultModel.getRawBytes() == null) {
                    statement.n(2);
                } else {
                    statement.l(2, resultModel.getRawBytes());
                }
                statement.k(3, (long) resultModel.getUser_Id());
                statement.k(4, (long) resultModel.getFormat());
                statement.k(5, resultModel.getIsfavorite() ? 1 : 0);
                if (resultModel.getUserNotes() == null) {
                    statement.n(6);
                } else {
                    statement.e(6, resultModel.getUserNotes());
                }
                if (resultModel.getDisplayValue() == null) {
                    statement.n(7);
                } else {
                    statement.e(7, resultModel.getDisplayValue());
                }
                if (resultModel.getScannedImagePath() == null) {
                    statement.n(8);
                } else {
                    statement.e(8, resultModel.getScannedImagePath());
                }
                statement.k(9, resultModel.getDateInMillis());
                // Position 10 is the WHERE key. With user_Id also at position 3, the row's key
                // stays as it was.
                statement.k(10, (long) resultModel.getUser_Id());
                return;
        }
    }
}
