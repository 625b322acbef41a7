package com.solvilor.qr.codescanner.barreader.qrgenerator.database;

import b2.BaseDatabase;

import app.db.ResultDao;

/**
 * Abstract so that the generated subclass supplies the single DAO.
 */
public abstract class QRDatabase extends BaseDatabase {
    public abstract ResultDao resultDao();
}
