// Stand-in for the holder of a SupportSQLiteDatabase (androidx.sqlite, served) under the name R8 left.
package database;

import androidx.sqlite.db.SupportSQLiteDatabase;

public final class DatabaseWrapper {
    public final SupportSQLiteDatabase database;

    public DatabaseWrapper(SupportSQLiteDatabase database) {
        this.database = database;
    }
}
