/*
 * Room database type whose one abstract accessor returns the ResultDao.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.database;

import androidx.room.RoomDatabase;

import app.db.ResultDao;

public abstract class QRDatabase extends RoomDatabase {
    public abstract ResultDao resultDao();
}
