package app.db;

import android.database.Cursor;

import b2.b0_2;
import b2.e0_2;
import b2.g0_2;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import f2.g_2;

import gg.d0_2;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Database access for the `scan_result_table` and `creation_result_table` tables.
 */
public final class ResultDao {
    public final b0_2 database;
    public final ResultInsertAdapter insertResultAdapter;
    public final ResultInsertAdapter insertCreationAdapter;
    public final ResultUpdateAdapter deleteResultAdapter;
    public final ResultUpdateAdapter deleteCreationAdapter;
    public final ResultUpdateAdapter updateResultAdapter;
    public final ResultUpdateAdapter updateCreationAdapter;
    public final ResultWriteStatement deleteLatestCreationStatement;
    public final ResultWriteStatement deleteLatestResultStatement;
    public final ResultWriteStatement deleteAllResultsStatement;
    public final ResultWriteStatement deleteAllCreationResultsStatement;
    public final ResultWriteStatement deleteResultByRawValuesStatement;
    public final ResultWriteStatement setCreationFavoriteByIdStatement;
    public final ResultWriteStatement setCreationFavoriteLatestStatement;
    public final ResultWriteStatement setFavoriteByIdStatement;

    /**
     * Each adapter and statement is built once, and the number passed selects its SQL. For
     * example, insert 0 targets scan_result_table and insert 1 targets creation_result_table.
     */
    public ResultDao(b0_2 database) {
        this.database = database;
        insertResultAdapter = new ResultInsertAdapter(database, 0);
        insertCreationAdapter = new ResultInsertAdapter(database, 1);
        deleteResultAdapter = new ResultUpdateAdapter(database, 0);
        deleteCreationAdapter = new ResultUpdateAdapter(database, 1);
        updateResultAdapter = new ResultUpdateAdapter(database, 2);
        updateCreationAdapter = new ResultUpdateAdapter(database, 3);
        new AtomicBoolean(false);
        deleteLatestCreationStatement = new ResultWriteStatement(database, 12);
        // Id 13 has no case of its own in ResultWriteStatement, so it takes the default: delete
        // the scan row with the highest user_Id.
        deleteLatestResultStatement = new ResultWriteStatement(database, 13);
        // Ids 0 and 1 delete every row of their table, with no WHERE clause.
        deleteAllResultsStatement = new ResultWriteStatement(database, 0);
        deleteAllCreationResultsStatement = new ResultWriteStatement(database, 1);
        // Id 2 deletes all scan rows whose rawValues equals the bound value, not just the first
        // one.
        deleteResultByRawValuesStatement = new ResultWriteStatement(database, 2);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        setCreationFavoriteByIdStatement = new ResultWriteStatement(database, 5);
        setCreationFavoriteLatestStatement = new ResultWriteStatement(database, 6);
        new AtomicBoolean(false);
        setFavoriteByIdStatement = new ResultWriteStatement(database, 8);
        new ResultWriteStatement(database, 9);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Reads the first `scan_result_table` row with the given `rawValues` into a `ResultModel`;
     * the model is not returned.
     */
    public final void LoadByRawValues(String values) {
        e0_2 query = e0_2.a(1, "SELECT * FROM scan_result_table where rawValues = ?");
        // A null argument is bound as SQL NULL. Since `rawValues = NULL` is never true, a null
        // argument matches no row.
        if (values == null) {
            query.n(1);
        } else {
            query.e(1, values);
        }
        b0_2 db = database;
        db.b();
        Cursor cursor = t.a_2.k(db, query);
        // The finally block closes the cursor and releases the query even when reading a column
        // throws.
        try {
            int rawValuesIndex = d0_2.D(cursor, "rawValues");
            int rawBytesIndex = d0_2.D(cursor, "rawBytes");
            int userIdIndex = d0_2.D(cursor, "user_Id");
            int formatIndex = d0_2.D(cursor, "format");
            int favoriteIndex = d0_2.D(cursor, "isfavorite");
            int userNotesIndex = d0_2.D(cursor, "userNotes");
            int displayValueIndex = d0_2.D(cursor, "displayValue");
            int imagePathIndex = d0_2.D(cursor, "scannedImagePath");
            int dateIndex = d0_2.D(cursor, "dateInMillis");
            // Only the first matching row is read; any further matches are ignored, and an empty
            // result leaves nothing built.
            if (cursor.moveToFirst()) {
                String rawValues = cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex);
                byte[] rawBytes = cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex);
                int userId = cursor.getInt(userIdIndex);
                ResultModel model = new ResultModel(rawValues, rawBytes, userId);
                model.setFormat(cursor.getInt(formatIndex));
                // Any nonzero stored value reads as favourite. For example, 1 gives true and 0
                // gives false, matching the 1/0 written on insert.
                model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                model.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                model.setScannedImagePath(!cursor.isNull(imagePathIndex) ? cursor.getString(imagePathIndex) : null);
                // dateInMillis is read as a long and is not range-checked.
                model.setDateInMillis(cursor.getLong(dateIndex));
            }
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * Reads the first `scan_result_table` row with the given `user_Id` into a `ResultModel`;
     * the model is not returned.
     */
    public final void LoadByUserId(int id) {
        e0_2 query = e0_2.a(1, "SELECT * FROM scan_result_table where user_Id = ?");
        query.k(1, id);
        b0_2 db = database;
        db.b();
        Cursor cursor = t.a_2.k(db, query);
        try {
            int rawValuesIndex = d0_2.D(cursor, "rawValues");
            int rawBytesIndex = d0_2.D(cursor, "rawBytes");
            int userIdIndex = d0_2.D(cursor, "user_Id");
            int formatIndex = d0_2.D(cursor, "format");
            int favoriteIndex = d0_2.D(cursor, "isfavorite");
            int userNotesIndex = d0_2.D(cursor, "userNotes");
            int displayValueIndex = d0_2.D(cursor, "displayValue");
            int imagePathIndex = d0_2.D(cursor, "scannedImagePath");
            int dateIndex = d0_2.D(cursor, "dateInMillis");
            // Only the first row with this user_Id is read; no row means no model is created.
            if (cursor.moveToFirst()) {
                String rawValues = cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex);
                byte[] rawBytes = cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex);
                int userId = cursor.getInt(userIdIndex);
                ResultModel model = new ResultModel(rawValues, rawBytes, userId);
                model.setFormat(cursor.getInt(formatIndex));
                model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                model.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                model.setScannedImagePath(!cursor.isNull(imagePathIndex) ? cursor.getString(imagePathIndex) : null);
                model.setDateInMillis(cursor.getLong(dateIndex));
            }
        } finally {
            cursor.close();
            query.b();
        }
    }

    /**
     * Sets the `isfavorite` flag of the `creation_result_table` row with the given `user_Id`
     * and returns the number of rows changed.
     */
    public final int setCreationFavoriteById(int id, boolean favorite) {
        b0_2 db = database;
        db.b();
        g0_2 sharedStatement = this.setCreationFavoriteByIdStatement;
        g_2 statement = sharedStatement.a();
        // Positions follow "SET isfavorite = ? WHERE user_Id = ?": the flag as 1 or 0 first, then
        // the id.
        statement.k(1, (long) (favorite ? 1 : 0));
        statement.k(2, id);
        db.c();
        int updatedRows;
        // db.j() is reached only when the update returns without throwing. db.h() and the return
        // of the shared statement run in either case, so the statement can be reused on the next
        // call.
        try {
            updatedRows = statement.w();
            db.j();
        } finally {
            db.h();
            sharedStatement.c(statement);
        }
        return updatedRows;
    }
}
