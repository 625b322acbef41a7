/*
 * Supplies Room's insertion adapter with SQL and parameter binding for both tables, with
 * statementId deciding which table and which model type it handles. Room compiles the string from
 * createQuery and calls bind once per entity, so the order of bound positions must match the
 * column list in the SQL. Both inserts are INSERT OR IGNORE, so a row that violates a constraint
 * is skipped rather than raising an error.
 */
package app.db;

import androidx.room.RoomDatabase;
import androidx.room.EntityInsertionAdapter;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class ResultInsertAdapter extends EntityInsertionAdapter<Object> {
    // 0 inserts into scan_result_table, anything else into creation_result_table
    public final int statementId;

    public ResultInsertAdapter(RoomDatabase database, int statementId) {
        super(database);
        this.statementId = statementId;
    }

    @Override
    public final String createQuery() {
        switch (this.statementId) {
            case 0:
                // nullif(?, 0) turns a bound user_Id of 0 into NULL, so a model whose id is 0 is
                // inserted without an explicit id, while any other id is written as given.
                return "INSERT OR IGNORE INTO `scan_result_table` (`rawValues`,`rawBytes`,`user_Id`,`format`,`isfavorite`,`userNotes`,`displayValue`,`scannedImagePath`,`dateInMillis`) VALUES (?,?,nullif(?, 0),?,?,?,?,?,?)";
            default:
                return "INSERT OR IGNORE INTO `creation_result_table` (`formattedData`,`user_Id`,`title`,`isfavorite`,`userNotes`,`_type`,`dateInMillis`) VALUES (?,nullif(?, 0),?,?,?,?,?)";
        }
    }

    @Override
    public final void bind(SupportSQLiteStatement statement, Object obj) {
        // obj is cast to the model of the chosen table, so passing a CreationModel to an id-0
        // adapter, or a ResultModel to any other, throws ClassCastException.
        switch (this.statementId) {
            case 0:
                ResultModel resultModel = (ResultModel) obj;
                // Text and blob fields bind NULL when absent; positions 1 to 9 follow the column
                // list of the case-0 SQL.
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
                statement.bindLong(3, (long) resultModel.getUser_Id());
                statement.bindLong(4, (long) resultModel.getFormat());
                // The boolean is stored as 1 or 0, which the DAO reads back with a non-zero test.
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
                return;
            default:
                CreationModel creationModel = (CreationModel) obj;
                if (creationModel.getFormattedData() == null) {
                    statement.bindNull(1);
                } else {
                    statement.bindString(1, creationModel.getFormattedData());
                }
                // Position 2 feeds nullif, so a CreationModel with user_Id 0 gets NULL in that
                // column.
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
                return;
        }
    }
}
