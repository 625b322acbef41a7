/*
 * Asks the system media scanner to index one file. The constructor connects, the connected
 * callback starts the scan, and the completion callback disconnects, so each instance covers a
 * single scan.
 */
package app.util2;

import android.content.Context;
import android.media.MediaScannerConnection;
import android.net.Uri;

import java.io.File;

public final class MediaScanClient implements MediaScannerConnection.MediaScannerConnectionClient {
    public final File file;
    public final MediaScannerConnection connection;

    public MediaScanClient(Context context, File file) {
        this.file = file;
        this.connection = new MediaScannerConnection(context, this);
        this.connection.connect();
    }

    @Override
    public final void onMediaScannerConnected() {
        // Passing a null MIME type leaves the type for the scanner to work out.
        this.connection.scanFile(this.file.getAbsolutePath(), (String) null);
    }

    @Override
    public final void onScanCompleted(String path, Uri uri) {
        this.connection.disconnect();
    }
}
