// Stand-in for Firebase Analytics' runtime (play-services-measurement-impl) local database under the name used,
// with only the members app/tasks/DispatchRunnable calls.
package measurement;

import android.content.Context;
import android.database.sqlite.SQLiteDatabase;

import time.WallClock;

public final class MeasurementDatabase {
    private final MeasurementCore core;
    private SQLiteDatabase database;

    public MeasurementDatabase(MeasurementCore core) {
        this.core = core;
        core.componentsCreated++;
    }

    public void initializeComponent() {
        core.componentsInitialized++;
    }

    public void checkOnWorkerThread() {
        core.scheduler().checkOnWorkerThread();
    }

    public void checkReady() {
        core.checkReady();
    }

    public Context getContext() {
        return core.runtime.context;
    }

    public WallClock clock() {
        return core.clock();
    }

    public Logger log() {
        return core.log();
    }

    public SQLiteDatabase getDatabase() {
        if (database == null) {
            database = getContext().openOrCreateDatabase("google_app_measurement.db", Context.MODE_PRIVATE, null);
            // Firebase Analytics keeps its event queue and raw events in google_app_measurement.db
            // as well, but this stub creates only the trigger_uris table there.
            database.execSQL("CREATE TABLE IF NOT EXISTS trigger_uris (app_id TEXT, trigger_uri TEXT, timestamp_millis INTEGER, source INTEGER)");
        }
        return database;
    }

    /** Nothing is queued for upload here, so nothing expires. */
    public void cleanupExpired() {
        checkOnWorkerThread();
    }
}
