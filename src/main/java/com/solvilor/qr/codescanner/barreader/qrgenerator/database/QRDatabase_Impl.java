package com.solvilor.qr.codescanner.barreader.qrgenerator.database;

import android.content.Context;

import b2.DatabaseConfig;
import b2.SchemaOpenHelper;
import b2.TableObserver;

import f2.OpenHelper;
import f2.OpenHelperConfig;

import app.db.ResultDao;

import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;

import s2.SchemaCallback;

public final class QRDatabase_Impl extends QRDatabase {
    public volatile ResultDao _resultDao;

    @Override // b2.BaseDatabase
    public final TableObserver createInvalidationTracker() {
        HashMap<String, String> shadowTablesMap = new HashMap<>(0);
        HashMap<String, Set<String>> viewTables = new HashMap<>(0);
        // Change tracking covers exactly these two tables, with no shadow tables or views.
        return new TableObserver(this, shadowTablesMap, viewTables, "scan_result_table", "creation_result_table");
    }

    @Override // b2.BaseDatabase
    public final OpenHelper createOpenHelper(DatabaseConfig config) {
        SchemaOpenHelper _openCallback = new SchemaOpenHelper(config, new SchemaCallback(this, 1, 1), "4c8eeaa8a36c69621f87bfe699ddf82f", "88735a161a0f904184e7bc7aae53d48f");
        Context context = config.context;
        // A null context is rejected before the helper factory is called.
        if (context == null) {
            throw new IllegalArgumentException("Must set a non-null context to create the configuration.");
        }
        OpenHelperConfig _sqConfig = new OpenHelperConfig();
        _sqConfig.context = context;
        String str = config.name;
        _sqConfig.name = str;
        _sqConfig.callback = _openCallback;
        // Recovery must not drop existing data.
        _sqConfig.allowDataLossOnRecovery = false;
        return config.sqliteOpenHelperFactory.build(_sqConfig);
    }

    @Override // b2.BaseDatabase
    public final Map<Class<?>, List<Class<?>>> getRequiredTypeConverters() {
        HashMap<Class<?>, List<Class<?>>> result = new HashMap<>();
        // ResultDao needs no type converters.
        result.put(ResultDao.class, Collections.emptyList());
        return result;
    }

    @Override // com.solvilor.qr.codescanner.barreader.qrgenerator.database.QRDatabase
    public final ResultDao resultDao() {
        ResultDao resultDao;
        // Double-checked locking. The volatile field lets this unlocked read see a fully built
        // DAO, and the lock ensures only one ResultDao is ever created per database.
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
}
