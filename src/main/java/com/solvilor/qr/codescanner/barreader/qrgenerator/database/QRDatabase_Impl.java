/*
 * Concrete Room database for schema version 1 holding two tables, scan_result_table and
 * creation_result_table. createOpenHelper wires a RoomOpenHelper around SchemaCallback, which
 * creates, drops, validates and opens the tables. Opening also hands the live database to this
 * object and starts its invalidation tracker, which watches both tables. resultDao hands out one
 * shared ResultDao built lazily, and clearAllTables empties both tables off the main thread.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.database;

import android.content.Context;

import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomOpenHelper;
import androidx.room.util.TableInfo;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

import app.db.ResultDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;


public final class QRDatabase_Impl extends QRDatabase {
    /**
     * volatile so that a ResultDao published by one thread under the lock is seen fully built by
     * threads that read it without the lock.
     */
    public volatile ResultDao _resultDao;

    @Override // androidx.room.RoomDatabase
    protected final InvalidationTracker createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Both table names are registered so observers are notified when either changes; no shadow
        // tables or views are involved.
        return new InvalidationTracker(this, shadowTablesMap, viewTables, "scan_result_table", "creation_result_table");
    }

    @Override // androidx.room.RoomDatabase
    protected final SupportSQLiteOpenHelper createOpenHelper(DatabaseConfiguration config) {
        RoomOpenHelper _openCallback = new RoomOpenHelper(config, new SchemaCallback(this, 1), "4c8eeaa8a36c69621f87bfe699ddf82f", "88735a161a0f904184e7bc7aae53d48f");
        Context context = config.context;
        // Fails fast with IllegalArgumentException when the configuration lacks a context, before
        // any helper is built.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        SupportSQLiteOpenHelper.Configuration.Builder _sqConfig = SupportSQLiteOpenHelper.Configuration.builder(context);
        String str = config.name;
        _sqConfig.name(str);
        _sqConfig.callback(_openCallback);
        return config.sqliteOpenHelperFactory.create(_sqConfig.build());
    }

    @Override // androidx.room.RoomDatabase
    protected final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        result.put(ResultDao.class, Collections.emptyList());
        return result;
    }

    @Override // com.solvilor.qr.codescanner.barreader.qrgenerator.database.QRDatabase
    public final ResultDao resultDao() {
        ResultDao resultDao;
        // This is the fast path without locking once the DAO exists; the second check inside
        // synchronized keeps two racing threads from each building one.
        if (this._resultDao != null) {
            return this._resultDao;
        }
        synchronized (this) {
            if (this._resultDao == null) {
                this._resultDao = new ResultDao(this);
            }
            resultDao = this._resultDao;
        }
        return resultDao;
    }

    @Override // androidx.room.RoomDatabase
    public final void clearAllTables() {
        // Throws IllegalStateException on the main thread unless the database was built to allow
        // main-thread queries.
        super.assertNotMainThread();
        SupportSQLiteDatabase db = super.getOpenHelper().getWritableDatabase();
        try {
            // Both deletes run in one transaction, so either both tables are emptied or, if either
            // statement fails, neither is.
            super.beginTransaction();
            db.execSQL("DELETE FROM `scan_result_table`");
            db.execSQL("DELETE FROM `creation_result_table`");
            super.setTransactionSuccessful();
        } finally {
            super.endTransaction();
            // After the transaction ends, a full WAL checkpoint writes pending changes into the
            // main file. VACUUM runs only when no outer transaction is open, because SQLite
            // refuses VACUUM inside a transaction.
            db.query("PRAGMA wal_checkpoint(FULL)").close();
            if (!db.inTransaction()) {
                db.execSQL("VACUUM");
            }
        }
    }

    /**
     * Creates, drops and checks the two tables of schema version 1, with the columns that
     * ResultInsertAdapter and ResultUpdateAdapter write.
     */
    static final class SchemaCallback extends RoomOpenHelper.Delegate {
        /**
         * Types, NOT NULL flags and the primary key here must agree with the arrays in
         * onValidateSchema, or a database created from these statements fails validation on open.
         */
        private static final String CREATE_SCAN = "CREATE TABLE IF NOT EXISTS `scan_result_table` (`rawValues` TEXT NOT NULL, `rawBytes` BLOB, `user_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `format` INTEGER NOT NULL, `isfavorite` INTEGER NOT NULL, `userNotes` TEXT, `displayValue` TEXT, `scannedImagePath` TEXT, `dateInMillis` INTEGER NOT NULL)";
        private static final String CREATE_CREATION = "CREATE TABLE IF NOT EXISTS `creation_result_table` (`formattedData` TEXT NOT NULL, `user_Id` INTEGER PRIMARY KEY AUTOINCREMENT NOT NULL, `title` TEXT, `isfavorite` INTEGER NOT NULL, `userNotes` TEXT, `_type` TEXT, `dateInMillis` INTEGER NOT NULL)";
        private final QRDatabase_Impl database;

        SchemaCallback(QRDatabase_Impl database, int version) {
            super(version);
            this.database = database;
        }

        @Override
        protected void createAllTables(SupportSQLiteDatabase db) {
            db.execSQL(CREATE_SCAN);
            db.execSQL(CREATE_CREATION);
        }

        @Override
        protected void dropAllTables(SupportSQLiteDatabase db) {
            db.execSQL("DROP TABLE IF EXISTS `scan_result_table`");
            db.execSQL("DROP TABLE IF EXISTS `creation_result_table`");
        }

        @Override
        protected void onCreate(SupportSQLiteDatabase db) {
            if (database.mCallbacks != null) {
                for (Callback callback : database.mCallbacks) {
                    callback.onCreate(db);
                }
            }
        }

        @Override
        protected void onOpen(SupportSQLiteDatabase db) {
            // The live database is stored before the invalidation tracker is initialised on it and
            // before registered callbacks run, so they see a ready database.
            database.mDatabase = db;
            database.internalInitInvalidationTracker(db);
            if (database.mCallbacks != null) {
                for (Callback callback : database.mCallbacks) {
                    callback.onOpen(db);
                }
            }
        }

        @Override
        protected RoomOpenHelper.ValidationResult onValidateSchema(SupportSQLiteDatabase db) {
            // Each row is name, SQL type, not-null flag (1 means NOT NULL) and primary key
            // position (0 means not part of the key); for example, user_Id is INTEGER, NOT NULL
            // and the first primary key column.
            String[][] scan = {{"rawValues", "TEXT", "1", "0"}, {"rawBytes", "BLOB", "0", "0"}, {"user_Id", "INTEGER", "1", "1"},
                    {"format", "INTEGER", "1", "0"}, {"isfavorite", "INTEGER", "1", "0"}, {"userNotes", "TEXT", "0", "0"},
                    {"displayValue", "TEXT", "0", "0"}, {"scannedImagePath", "TEXT", "0", "0"}, {"dateInMillis", "INTEGER", "1", "0"}};
            String[][] creation = {{"formattedData", "TEXT", "1", "0"}, {"user_Id", "INTEGER", "1", "1"}, {"title", "TEXT", "0", "0"},
                    {"isfavorite", "INTEGER", "1", "0"}, {"userNotes", "TEXT", "0", "0"}, {"_type", "TEXT", "0", "0"},
                    {"dateInMillis", "INTEGER", "1", "0"}};
            RoomOpenHelper.ValidationResult result = validate(db, "scan_result_table", scan, "ResultModel");
            // The creation table is checked only if the scan table passed, so at most one mismatch
            // is reported.
            return result.isValid ? validate(db, "creation_result_table", creation, "CreationModel") : result;
        }

        private static RoomOpenHelper.ValidationResult validate(SupportSQLiteDatabase db, String table, String[][] columns, String model) {
            HashMap<String, TableInfo.Column> columnMap = new HashMap<>();
            for (String[] c : columns) {
                columnMap.put(c[0], new TableInfo.Column(c[0], c[1], c[2].equals("1"), Integer.parseInt(c[3]), null, TableInfo.CREATED_FROM_ENTITY));
            }
            // The expected table lists no foreign keys and no indices.
            TableInfo expected = new TableInfo(table, columnMap, new HashSet<>(0), new HashSet<>(0));
            TableInfo existing = TableInfo.read(db, table);
            // On a mismatch, the message names the table and model and prints both the expected
            // and the found description.
            if (!expected.equals(existing)) {
                return new RoomOpenHelper.ValidationResult(false, table + "(" + model + ").\n Expected:\n" + expected + "\n Found:\n" + existing);
            }
            return new RoomOpenHelper.ValidationResult(true, null);
        }
    }
}
