/*
 * Reads and writes two Room tables, one of scanned results and one of created codes, through a
 * single RoomDatabase. The constructor builds one insert adapter, update adapter or shared
 * statement per SQL operation. Each is told by a numeric id which SQL string it holds, and all are
 * exposed as public fields for callers to run. The methods here acquire a pooled query or shared
 * statement, bind parameters by position, run it and release it in a finally block so the next
 * call can reuse it. Reads map only the first matching row into a model, and favorite updates run
 * inside a transaction and return the changed-row count.
 */
package app.db;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;

import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Database access for the `scan_result_table` and `creation_result_table` tables.
 */
public final class ResultDao {
    /**
     * Every adapter and statement below is built on this instance, and each method checks it for a
     * suspending transaction before touching the tables.
     */
    public final RoomDatabase database;
    /**
     * Id 0 selects the scan-table insert and id 1 the creation-table insert; both ignore
     * conflicting rows rather than throwing.
     */
    public final ResultInsertAdapter insertResultAdapter;
    public final ResultInsertAdapter insertCreationAdapter;
    /**
     * Ids 0 to 3 select, in order: delete from the scan table, delete from the creation table,
     * full-row update of the scan table and full-row update of the creation table, each matched on
     * user_Id.
     */
    public final ResultUpdateAdapter deleteResultAdapter;
    public final ResultUpdateAdapter deleteCreationAdapter;
    public final ResultUpdateAdapter updateResultAdapter;
    public final ResultUpdateAdapter updateCreationAdapter;
    /**
     * Both delete the single row holding the highest user_Id in their table; on an empty table the
     * subquery yields NULL and nothing is deleted.
     */
    public final ResultWriteStatement deleteLatestCreationStatement;
    public final ResultWriteStatement deleteLatestResultStatement;
    /**
     * Clear the whole scan table and the whole creation table respectively, with no parameters to
     * bind.
     */
    public final ResultWriteStatement deleteAllResultsStatement;
    public final ResultWriteStatement deleteAllCreationResultsStatement;
    /**
     * Deletes every scan row whose rawValues equals the bound string.
     */
    public final ResultWriteStatement deleteResultByRawValuesStatement;
    public final ResultWriteStatement setCreationFavoriteByIdStatement;
    /**
     * Sets isfavorite on the creation row with the highest user_Id; only one parameter, the flag,
     * is bound.
     */
    public final ResultWriteStatement setCreationFavoriteLatestStatement;
    /** The same statement, under the name HistoryFlagUpdater reads. */
    public final ResultWriteStatement flagUpdateStatement;
    public final ResultWriteStatement setFavoriteByIdStatement;

    /**
     * Each numeric id must match a case in that class's createQuery, and an unmatched id falls to
     * its default branch. For example, ResultWriteStatement id 13 has no case of its own, so it
     * gets the default SQL, which deletes the scan row with the highest user_Id.
     */
    public ResultDao(RoomDatabase database) {
        this.database = database;
        insertResultAdapter = new ResultInsertAdapter(database, 0);
        insertCreationAdapter = new ResultInsertAdapter(database, 1);
        deleteResultAdapter = new ResultUpdateAdapter(database, 0);
        deleteCreationAdapter = new ResultUpdateAdapter(database, 1);
        updateResultAdapter = new ResultUpdateAdapter(database, 2);
        updateCreationAdapter = new ResultUpdateAdapter(database, 3);
        new AtomicBoolean(false);
        deleteLatestCreationStatement = new ResultWriteStatement(database, 12);
        deleteLatestResultStatement = new ResultWriteStatement(database, 13);
        deleteAllResultsStatement = new ResultWriteStatement(database, 0);
        deleteAllCreationResultsStatement = new ResultWriteStatement(database, 1);
        deleteResultByRawValuesStatement = new ResultWriteStatement(database, 2);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
        setCreationFavoriteByIdStatement = new ResultWriteStatement(database, 5);
        setCreationFavoriteLatestStatement = new ResultWriteStatement(database, 6);
        // Both fields point at one SharedSQLiteStatement, so acquiring through either field
        // competes for the same cached compiled statement.
        flagUpdateStatement = setCreationFavoriteLatestStatement;
        new AtomicBoolean(false);
        setFavoriteByIdStatement = new ResultWriteStatement(database, 8);
        new ResultWriteStatement(database, 9);
        new AtomicBoolean(false);
        new AtomicBoolean(false);
    }

    /**
     * Reads the first `scan_result_table` row with the given `rawValues` into a `ResultModel`,
     * or returns null when there is none.
     */
    public final ResultModel LoadByRawValues(String values) {
        // The query comes from Room's pool sized for one argument and must be handed back with
        // release, which the finally block does after closing the cursor.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scan_result_table where rawValues = ?", 1);
        // A null argument binds SQL NULL, and since rawValues = NULL is never true in SQLite, the
        // lookup then always returns null.
        if (values == null) {
            query.bindNull(1);
        } else {
            query.bindString(1, values);
        }
        RoomDatabase db = database;
        // Lets Room reject the call with an exception when it is made from a
        // suspending-transaction context, before any query runs.
        db.assertNotSuspendingTransaction();
        // Passing false for maybeCopy returns the live cursor unchanged, and the null signal means
        // the query cannot be cancelled.
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // All nine indexes are looked up before any row is read, so a table missing any of
            // these columns throws IllegalArgumentException even when no row matches.
            int rawValuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawValues");
            int rawBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawBytes");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
            int userNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
            int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayValue");
            int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scannedImagePath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
            ResultModel model = null;
            // With no match the cursor is empty and model stays null; when several rows share the
            // value, only the first is mapped.
            if (cursor.moveToFirst()) {
                String rawValues = cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex);
                byte[] rawBytes = cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex);
                int userId = cursor.getInt(userIdIndex);
                // The constructor takes only the raw value, raw bytes and id; the other six
                // columns are applied through setters afterwards.
                model = new ResultModel(rawValues, rawBytes, userId);
                model.setFormat(cursor.getInt(formatIndex));
                // isfavorite is stored as an integer, and any non-zero value, not only 1, reads as
                // true.
                model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                model.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                model.setScannedImagePath(!cursor.isNull(imagePathIndex) ? cursor.getString(imagePathIndex) : null);
                model.setDateInMillis(cursor.getLong(dateIndex));
            }
            return model;
        } finally {
            // Runs on both the return path and an exception path; the cursor is closed before the
            // query goes back to the pool.
            cursor.close();
            query.release();
        }
    }

    /**
     * Reads the first `scan_result_table` row with the given `user_Id` into a `ResultModel`,
     * or returns null when there is none.
     */
    public final ResultModel LoadByUserId(int id) {
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM scan_result_table where user_Id = ?", 1);
        // The id is bound as a long and can never be NULL, so a null result here only means no row
        // has that user_Id.
        query.bindLong(1, id);
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(db, query, false, null);
        try {
            // Same nine-column mapping as LoadByRawValues; the two must change together if the
            // table gains or renames a column.
            int rawValuesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawValues");
            int rawBytesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "rawBytes");
            int userIdIndex = CursorUtil.getColumnIndexOrThrow(cursor, "user_Id");
            int formatIndex = CursorUtil.getColumnIndexOrThrow(cursor, "format");
            int favoriteIndex = CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite");
            int userNotesIndex = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
            int displayValueIndex = CursorUtil.getColumnIndexOrThrow(cursor, "displayValue");
            int imagePathIndex = CursorUtil.getColumnIndexOrThrow(cursor, "scannedImagePath");
            int dateIndex = CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis");
            ResultModel model = null;
            if (cursor.moveToFirst()) {
                String rawValues = cursor.isNull(rawValuesIndex) ? null : cursor.getString(rawValuesIndex);
                byte[] rawBytes = cursor.isNull(rawBytesIndex) ? null : cursor.getBlob(rawBytesIndex);
                int userId = cursor.getInt(userIdIndex);
                model = new ResultModel(rawValues, rawBytes, userId);
                model.setFormat(cursor.getInt(formatIndex));
                model.setIsfavorite(cursor.getInt(favoriteIndex) != 0);
                model.setUserNotes(cursor.isNull(userNotesIndex) ? null : cursor.getString(userNotesIndex));
                model.setDisplayValue(cursor.isNull(displayValueIndex) ? null : cursor.getString(displayValueIndex));
                model.setScannedImagePath(!cursor.isNull(imagePathIndex) ? cursor.getString(imagePathIndex) : null);
                model.setDateInMillis(cursor.getLong(dateIndex));
            }
            return model;
        } finally {
            cursor.close();
            query.release();
        }
    }

    /**
     * Sets the `isfavorite` flag of the `creation_result_table` row with the given `user_Id`
     * and returns the number of rows changed.
     */
    public final int setCreationFavoriteById(int id, boolean favorite) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        // acquire hands out the cached compiled statement when it is free, and compiles a fresh
        // one when another caller holds it.
        SharedSQLiteStatement sharedStatement = this.setCreationFavoriteByIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // Positions follow the SQL: parameter 1 is the flag as 1 or 0 and parameter 2 is the
        // user_Id, although the method takes them in the opposite order.
        statement.bindLong(1, (long) (favorite ? 1 : 0));
        statement.bindLong(2, id);
        db.beginTransaction();
        int updatedRows;
        // setTransactionSuccessful is reached only when the update returns without throwing.
        // endTransaction and the release
        // of the shared statement run in either case, so the statement can be reused on the next
        // call.
        try {
            updatedRows = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
        // Zero means no creation row has this user_Id.
        return updatedRows;
    }

    /**
     * Sets the `isfavorite` flag (1 or 0) of the `scan_result_table` row with the given
     * `user_Id` and returns the number of rows changed.
     */
    public final int setResultFavorite(int favorite, int id) {
        RoomDatabase db = database;
        db.assertNotSuspendingTransaction();
        SharedSQLiteStatement sharedStatement = this.setFavoriteByIdStatement;
        SupportSQLiteStatement statement = sharedStatement.acquire();
        // The int is bound unchecked: passing 2 stores 2, which the loads above still read back as
        // favorite because any non-zero value counts as true. Note that this method takes the flag
        // first and the id second, the reverse of setCreationFavoriteById.
        statement.bindLong(1, favorite);
        statement.bindLong(2, id);
        db.beginTransaction();
        try {
            int updatedRows = statement.executeUpdateDelete();
            db.setTransactionSuccessful();
            // Returning inside try still runs the finally block, so the transaction ends and the
            // statement is released after the count is taken.
            return updatedRows;
        } finally {
            db.endTransaction();
            sharedStatement.release(statement);
        }
    }

    /** Reads the `creation_result_table` row with the given `user_Id`, or null when there is none. */
    public final CreationModel getCreationModelWithUserId(int id) {
        // Acquired from the pool and released in finally, as in the scan-table reads.
        RoomSQLiteQuery query = RoomSQLiteQuery.acquire("SELECT * FROM creation_result_table where user_Id = ?", 1);
        query.bindLong(1, id);
        database.assertNotSuspendingTransaction();
        Cursor cursor = DBUtil.query(database, query, false, null);
        try {
            // Checks for a row before looking up any column index, so, unlike the scan-table
            // reads, an empty result returns null without validating the columns.
            if (!cursor.moveToFirst()) {
                return null;
            }
            int formattedData = CursorUtil.getColumnIndexOrThrow(cursor, "formattedData");
            // formattedData and user_Id go through the constructor; title, favorite, notes, _type
            // and date are applied afterwards by setters.
            CreationModel model = new CreationModel(cursor.isNull(formattedData) ? null : cursor.getString(formattedData),
                    cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "user_Id")));
            int title = CursorUtil.getColumnIndexOrThrow(cursor, "title");
            model.setTitle(cursor.isNull(title) ? null : cursor.getString(title));
            // Any non-zero isfavorite reads as true.
            model.setIsfavorite(cursor.getInt(CursorUtil.getColumnIndexOrThrow(cursor, "isfavorite")) != 0);
            int notes = CursorUtil.getColumnIndexOrThrow(cursor, "userNotes");
            model.setUserNotes(cursor.isNull(notes) ? null : cursor.getString(notes));
            int type = CursorUtil.getColumnIndexOrThrow(cursor, "_type");
            model.set_type(cursor.isNull(type) ? null : cursor.getString(type));
            model.setDateInMillis(cursor.getLong(CursorUtil.getColumnIndexOrThrow(cursor, "dateInMillis")));
            return model;
        } finally {
            cursor.close();
            query.release();
        }
    }
}
