/*
 * Watches incoming frames whose format is -1 and logs a warning when they arrive quickly. It keeps
 * the arrival times of the last five such frames. If five arrive within 5000 ms, it warns, and it
 * warns at most once every five seconds.
 */
package vision.mlkit;

import android.os.SystemClock;
import android.util.Log;

import java.util.LinkedList;
import java.util.concurrent.TimeUnit;

import imaging.InputImage;

import logging.TagLogger;

import util.Checks;

public final class StreamingFormatChecker {
    public static final TagLogger logger = new TagLogger("StreamingFormatChecker", "", 1);
    /**
     * -1 means no warning has been logged yet, so the first burst always warns.
     */
    public long lastWarningMillis;
    public final LinkedList timestamps;

    public StreamingFormatChecker() {
        this.lastWarningMillis = -1L;
        this.timestamps = new LinkedList();
    }

    public final void onFrame(InputImage inputImage) {
        // Frames of any other format are ignored and leave the timestamp window untouched.
        if (inputImage.format != -1) {
            return;
        }
        long elapsedRealtime = SystemClock.elapsedRealtime();
        LinkedList linkedList = this.timestamps;
        linkedList.add(Long.valueOf(elapsedRealtime));
        // The list keeps at most five entries, dropping the oldest first.
        if (linkedList.size() > 5) {
            linkedList.removeFirst();
        }
        if (linkedList.size() == 5) {
            Object peekFirst = linkedList.peekFirst();
            Checks.checkNotNull(peekFirst);
            // Example: frames at 0, 1000, 2000, 3000 and 4000 ms fill the window, and the span of
            // 4000 is under 5000, so it warns at 4000. A sixth frame at 5000 drops the 0 entry.
            // Its span is still 4000, but only 1000 ms have passed since the last warning, so it
            // stays quiet.
            if (elapsedRealtime - ((Number) peekFirst).longValue() < 5000) {
                long lastWarning = this.lastWarningMillis;
                if (lastWarning == -1 || elapsedRealtime - lastWarning >= TimeUnit.SECONDS.toMillis(5L)) {
                    this.lastWarningMillis = elapsedRealtime;
                    TagLogger tagLogger = StreamingFormatChecker.logger;
                    // Priority 5 must be loggable for the logger's tag, and the time of the last
                    // warning is updated even when logging is disabled.
                    if (Log.isLoggable(tagLogger.tag, 5)) {
                        String prefix = tagLogger.prefix;
                        Log.w("StreamingFormatChecker",
                                prefix != null
                                ? prefix.concat("ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.")
                                : "ML Kit has detected that you seem to pass camera frames to the detector as a Bitmap object. This is inefficient. Please use YUV_420_888 format for camera2 API or NV21 format for (legacy) camera API and directly pass down the byte array to ML Kit.");
                    }
                }
            }
        }
    }
}
