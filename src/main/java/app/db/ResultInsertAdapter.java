package app.db;

import b2.b0_2;
import b2.f_2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import f2.g_2;

public final class ResultInsertAdapter extends f_2 {
    // 0 inserts into scan_result_table, anything else into creation_result_table
    public final int statementId;

    public ResultInsertAdapter(b0_2 database, int statementId) {
        this.statementId = statementId;
        super(database);
    }

    @Override
    public final String b() {
        switch (this.statementId) {
            case 0:
                // OR IGNORE skips a row that breaks a constraint without an error, and nullif
                // turns a user_Id of 0 into NULL. For example, 0 is stored as NULL and 7 is stored
                // as 7.
                return "INSERT OR IGNORE INTO `scan_result_table` (`rawValues`,`rawBytes`,`user_Id`,`format`,`isfavorite`,`userNotes`,`displayValue`,`scannedImagePath`,`dateInMillis`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `creation_result_table` (`formattedData`,`user_Id`,`title`,`isfavorite`,`userNotes`,`_type`,`dateInMillis`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void d(g_2 statement, Object obj) {
        switch (this.statementId) {
            case 0:
                // When statementId is 0, obj must be a ResultModel; for any other id it must be a
                // CreationModel. Any other type throws ClassCastException.
                ResultModel resultModel = (ResultModel) obj;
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
                // A user_Id of 0 reaches SQL as 0 and is turned into NULL by nullif in the
                // statement text.
                statement.k(3, (long) resultModel.getUser_Id());
                statement.k(4, (long) resultModel.getFormat());
                // The flag is stored as 1 or 0, which the reads in ResultDao turn back with != 0.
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
                return;
            default:
                CreationModel creationModel = (CreationModel) obj;
                if (creationModel.getFormattedData() == null) {
                    statement.n(1);
                } else {
                    statement.e(1, creationModel.getFormattedData());
                }
                // Same as the scan branch: a user_Id of 0 becomes NULL through nullif.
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
                return;
        }
    }
}
