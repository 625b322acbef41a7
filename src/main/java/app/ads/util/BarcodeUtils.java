/*
 * Groups scan and creation history under per-day header entries, gives beep and vibration feedback
 * gated by user preferences, maps integer codes to format ids, type names and blend modes, crops a
 * padded region around a rectangle, buckets counts, and formats or escapes strings, plus small
 * helpers for div orientation, gradient checks and traversal setup. Every method is static and
 * works only from its arguments. The one exception is playScanSound, which reuses the tone
 * generator it builds on its first successful call. The feedback methods read AppPreferences on
 * each call, so a changed setting applies to the next scan.
 */
package app.ads.util;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.PorterDuff;
import android.graphics.Rect;
import android.media.ToneGenerator;
import android.os.Build;
import android.os.Vibrator;
import android.text.TextUtils;
import android.util.Log;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;

import app.history.HistoryCallbacks;
import app.lazy.OrientationMode;
import app.lazy.OrientedDiv;
import divview.DivHostView;
import errors.ErrorReporter;
import app.lazy.p1_2;
import gradient.GradientColors;
import app.chain.m6_2;
import traversal.DivTraversal;
import ve.h_2;
import app.prefs.AppPreferences;
import app.vibration.VibrationPattern;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;
import java.util.logging.Level;
import java.util.logging.Logger;

/**
 * Assorted static helpers for scan history, scan feedback and formatting.
 */
public abstract class BarcodeUtils {
    /**
     * Inserts date headers into the list of results based on the date of the first result of each day.
     *
     * @param scanList The list of results to process.
     * @return A new list of results with date headers inserted.
     */
    public static final ArrayList insertDateHeaders(List scanList) {
        // The output holds every non-null input item in input order, with a header copy placed
        // before the first item of each new formatted date; null items are dropped.
        ArrayList arrayList = new ArrayList();
        // ResultModel and CreationModel items share this value, so a creation and a result from
        // the same day sit under one header when they are adjacent.
        String lastHeaderDate = "";
        for (Object obj : scanList) {
            if (obj != null) {
                if (obj instanceof ResultModel) {
                    ResultModel result = (ResultModel) obj;
                    // This clears any header flag left from an earlier pass, so items passed in
                    // again are treated as data rows; it is called on the caller's own objects.
                    result.setHeader(false);
                    // Items are grouped only by the text from the shared
                    // HistoryCallbacks.dateFormat, so the input must already be ordered by date:
                    // an earlier date that reappears later gets a second header. Example: results
                    // dated A, A, B give header A, r1, r2, header B, r3.
                    String dateText = HistoryCallbacks.dateFormat.format(result.getDate());
                    if (!TextUtils.equals(lastHeaderDate, dateText.toString())) {
                        // The header is a copy of the day's first item, built from its own fields;
                        // requireNonNull throws NullPointerException when its formatted values or
                        // date are null.
                        ResultModel newHeader = new ResultModel(result.getRawValues(),
                                result.getRawBytes(),
                                result.getFormat(),
                                result.getDisplayValue(),
                                Objects.requireNonNull(result.getFormattedValues()),
                                result.getScannedImagePath(),
                                Objects.requireNonNull(result.getDate()),
                                result.getIsfavorite(),
                                false,
                                false,
                                null);
                        newHeader.setHeader(true);
                        arrayList.add(newHeader);
                        lastHeaderDate = dateText;
                    }
                } else if (obj instanceof CreationModel) {
                    CreationModel creation = (CreationModel) obj;
                    creation.setHeader(false);
                    String dateText2 = HistoryCallbacks.dateFormat.format(creation.getDate());
                    if (!TextUtils.equals(lastHeaderDate, dateText2.toString())) {
                        // Creations get the same kind of header copy; a null type or date throws
                        // NullPointerException here.
                        CreationModel newHeader2 = new CreationModel(creation.getFormattedData(),
                                creation.getTitle(),
                                Objects.requireNonNull(creation.getType()),
                                Objects.requireNonNull(creation.getDate()),
                                creation.getIsfavorite(),
                                false,
                                false,
                                null);
                        newHeader2.setHeader(true);
                        arrayList.add(newHeader2);
                        lastHeaderDate = dateText2;
                    }
                }
                // Items of any other type pass through here without a header and leave
                // lastHeaderDate unchanged.
                arrayList.add(obj);
            }
        }
        return arrayList;
    }

    /** Modes with ordinal 1 or 3 count as reversed. */
    public static final boolean isOrientationReversed(OrientedDiv div, h_2 resolver) {
        // The result depends on the declaration order of OrientationMode, so reordering its
        // constants changes which modes count as reversed.
        OrientationMode mode = (OrientationMode) div.orientation.resolve(resolver);
        int ordinal = mode.ordinal();
        return ordinal == 1 || ordinal == 3;
    }

    public static final void reportEmptyGradientColors(GradientColors colors, DivHostView divView) {
        // When m6_2.e returns true for colors and GradientColors.EMPTY, the IllegalStateException
        // is handed to ErrorReporter for divView rather than thrown, so the caller keeps running.
        if (m6_2.e(colors, GradientColors.EMPTY)) {
            ErrorReporter.report(divView, new IllegalStateException("Colors for linear gradient are not provided. Please check if 'colors' or 'color_map' properties are defined"));
        }
    }

    /**
     * This is built on the first playScanSound call with sound enabled and reused afterwards. It
     * stays null if construction fails, so the next call tries again, and nothing in this class
     * releases it.
     */
    private static ToneGenerator scanToneGenerator;

    public static final void playScanSound(Context context) {
        // Sound counts as on when the user never set the preference.
        if (AppPreferences.from(context).getBoolean(R.string.pref_sound_key, true)) {
            try {
                if (scanToneGenerator == null) {
                    // The arguments are a stream type and a volume on the 0 to 100 scale;
                    // construction can throw a RuntimeException when the tone generator cannot be
                    // initialised, which the catch below handles.
                    scanToneGenerator = new ToneGenerator(3, 50);
                }
                // This plays tone type 24 for a duration of 200 milliseconds.
                scanToneGenerator.startTone(24, 200);
            } catch (RuntimeException e) {
                // A failure is logged and the scan goes on without sound; nothing reaches the
                // caller.
                Log.e("checkSoundPrefs", "ToneGenerator initialization failed", e.getCause());
            }
        }
    }

    public static final void vibrateIfEnabled(Context context) {
        // Vibration also defaults to on when the preference is unset.
        if (AppPreferences.from(context).getBoolean(R.string.pref_vibration_key, true)) {
            int i = Build.VERSION.SDK_INT;
            Vibrator systemService = null;
            // VibrationEffect arrived in API 26, so newer devices play the effect from
            // VibrationPattern and older ones fall back to a fixed 500 millisecond buzz.
            if (i >= 26) {
                // If the service is missing or is not a Vibrator, both branches end without
                // vibrating.
                Object systemService2 = context.getSystemService("vibrator");
                Vibrator vibrator = systemService2 instanceof Vibrator ? (Vibrator) systemService2 : null;
                if (vibrator != null) {
                    vibrator.vibrate(VibrationPattern.createEffect());
                    return;
                }
                return;
            }
            Object systemService3 = context.getSystemService("vibrator");
            if (systemService3 instanceof Vibrator) {
                systemService = (Vibrator) systemService3;
            }
            if (systemService != null) {
                systemService.vibrate(500L);
            }
        }
    }

    /**
     * Translates a single-bit input code into another numbering; for example, 16 becomes 5 and
     * 2048 becomes 10. Code 8 skips every branch and keeps the starting value 1, and 4096 gives 0.
     * Any value that is not one of the listed powers of two, including 0 and combined bits such as
     * 3, gives 100.
     */
    public static final int mapBarcodeFormat(int format) {
        int barcodeFormat = 1;
        if (format == 1) {
            barcodeFormat = 4;
        } else if (format == 2) {
            barcodeFormat = 2;
        } else if (format == 4) {
            barcodeFormat = 3;
        } else if (format != 8) {
            if (format == 16) {
                barcodeFormat = 5;
            } else if (format == 32) {
                barcodeFormat = 7;
            } else if (format == 64) {
                barcodeFormat = 6;
            } else if (format == 128) {
                barcodeFormat = 8;
            } else if (format == 256) {
                barcodeFormat = 11;
            } else if (format == 512) {
                barcodeFormat = 14;
            } else if (format == 1024) {
                barcodeFormat = 15;
            } else if (format == 2048) {
                barcodeFormat = 10;
            } else if (format != 4096) {
                barcodeFormat = 100;
            } else {
                barcodeFormat = 0;
            }
        }
        return barcodeFormat;
    }

    /**
     * Returns a name for a particular barcode type.
     *
     * @param type the barcode value type
     * @return name If the requested type has a name; otherwise, {@code ""}
     */
    public static final String barcodeTypeName(int type) {
        // Only the exact values 1 through 11 are named; 0, negatives and anything above 11 all
        // fall to the empty string.
        switch (type) {
            case 1:
                return "ADDRESSBOOK";
            case 2:
                return "EMAIL_ADDRESS";
            case 3:
                return "ISBN";
            case 4:
                return "TEL";
            case 5:
                return "PRODUCT";
            case 6:
                return "SMS";
            case 7:
                return "TEXT";
            case 8:
                return "URI";
            case 9:
                return "WIFI";
            case 10:
                return "GEO";
            case 11:
                return "CALENDAR";
            default:
                return "";
        }
    }

    /**
     * Cuts a region the size of rect plus 40 pixels in each dimension and picks its origin through
     * the branches below, which try to keep it inside the bitmap. Any exception, such as
     * createBitmap rejecting a region outside the source, returns null, so callers must handle
     * null.
     */
    public static final Bitmap cropBitmapAroundRect(Bitmap bitmap, Rect rect) {
        // The expression reduces to rect.right, so paddedRight is the right edge plus 40 and
        // paddedBottom below is the bottom edge plus 40; both are compared with the bitmap size to
        // detect overflow.
        int right = (rect.right + rect.left) - rect.left;
        int padding = 40;
        int paddedRight = right + 40;
        int bottom = rect.bottom;
        int top = rect.top;
        int paddedBottom = ((bottom + top) - top) + 40;
        try {
            // On bottom overflow the origin moves up by the overflow plus 40, and left by any
            // right-edge overflow. Example: bitmap height 800 with rect top 600 and bottom 780
            // gives paddedBottom 820, so y = 600 - 20 - 40 = 540 and the 220-pixel-tall region
            // ends at 760.
            if (paddedBottom > bitmap.getHeight()) {
                return Bitmap.createBitmap(bitmap, rect.left - Math.max(0, paddedRight - bitmap.getWidth()), (rect.top - (paddedBottom - bitmap.getHeight())) - 40, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
            }
            if (paddedRight > bitmap.getWidth() && rect.top >= 0 && paddedBottom > bitmap.getHeight()) {
                bitmap.getWidth();
                return Bitmap.createBitmap(bitmap, 0, rect.top - (paddedBottom - bitmap.getHeight()), (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
            }
            // A rect starting left of the bitmap is pinned to column 0 at its own top.
            if (rect.left < 0 && rect.top >= 0) {
                bitmap.getWidth();
                return Bitmap.createBitmap(bitmap, 0, rect.top, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
            }
            // This branch is reached when the top is inside the bitmap or the left edge is
            // negative; the remaining case, top above and left inside, is handled at the end.
            if (rect.top >= 0 || rect.left < 0) {
                // With less than 20 pixels of room on the left, the region is pinned to column 0.
                if (rect.left - 20 < 0) {
                    return Bitmap.createBitmap(bitmap, 0, rect.top, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
                }
                // With less than 20 pixels of room above, the region starts at row 10 and moves
                // left only when the padded right edge overflows.
                if (rect.top - 20 < 0) {
                    return Bitmap.createBitmap(bitmap, rect.left - Math.max(0, paddedRight - bitmap.getWidth()), 10, (rect.right - rect.left) + padding, (rect.bottom - rect.top) + padding, null, false);
                }
                int rectBottom = rect.bottom;
                int rectTop = rect.top;
                if (((rectBottom + rectTop) - rectTop) + 40 > bitmap.getHeight()) {
                    return Bitmap.createBitmap(bitmap, rect.left - (paddedRight - bitmap.getWidth()), rect.top - (paddedBottom - bitmap.getHeight()), (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
                }
                if (paddedBottom > bitmap.getHeight()) {
                    bitmap.getWidth();
                    return Bitmap.createBitmap(bitmap, rect.left, rect.top - (paddedBottom - bitmap.getHeight()), (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
                }
                // On right overflow only, the origin moves left by exactly the overflow, so the
                // padded region's right edge lands on the bitmap's right edge.
                if (paddedRight > bitmap.getWidth()) {
                    bitmap.getHeight();
                    return Bitmap.createBitmap(bitmap, rect.left - (paddedRight - bitmap.getWidth()), rect.top, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
                }
                if (paddedBottom > bitmap.getHeight() && paddedRight > bitmap.getWidth()) {
                    return Bitmap.createBitmap(bitmap, rect.left - (paddedRight - bitmap.getWidth()), rect.top - (paddedBottom - bitmap.getHeight()), (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
                }
                // In the default case, with room on every side, the region gets 10 pixels of
                // margin before the rect and 30 after. Example: bitmap 1000x800 and rect (100,
                // 100, 300, 250) give a 240 by 190 region at (90, 90).
                return Bitmap.createBitmap(bitmap, rect.left - 10, rect.top - 10, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
            }
            // With the top above the bitmap and left inside, the region starts at row 0, and x is
            // offset by the gap between the padded right edge and the bitmap width.
            return Bitmap.createBitmap(bitmap, rect.left - (paddedRight - bitmap.getWidth()), 0, (rect.right - rect.left) + 40, (rect.bottom - rect.top) + 40, null, false);
        } catch (Exception unused) {
            return null;
        }
    }

    /**
     * Only ids 3, 5, 9, 14, 15 and 16 are mapped; any other id returns the mode argument
     * unchanged.
     */
    public static PorterDuff.Mode toPorterDuffMode(int modeId, PorterDuff.Mode mode) {
        if (modeId == 3) {
            return PorterDuff.Mode.SRC_OVER;
        }
        if (modeId == 5) {
            return PorterDuff.Mode.SRC_IN;
        }
        if (modeId == 9) {
            return PorterDuff.Mode.SRC_ATOP;
        }
        switch (modeId) {
            case 14:
                return PorterDuff.Mode.MULTIPLY;
            case 15:
                return PorterDuff.Mode.SCREEN;
            case 16:
                return PorterDuff.Mode.ADD;
            default:
                return mode;
        }
    }

    /**
     * Rounds down to a step that grows with the value: 20 below 100, 100 below 1000, 200 below
     * 2000, 500 below 5000, 1000 below 10000, 2000 below 20000 and 5000 below 50000. Values of
     * 50000 and above are capped at 50000 and negatives become 0. Examples: 87 gives 80, 1234
     * gives 1200 and 37999 gives 35000.
     */
    public static final long roundToBucket(long value) {
        if (value < 0) {
            return 0L;
        }
        if (value < 100) {
            return 20 * (value / 20);
        }
        if (value < 1000) {
            return 100 * (value / 100);
        }
        if (value < 2000) {
            return 200 * (value / 200);
        }
        if (value < 5000) {
            return 500 * (value / 500);
        }
        if (value < 10000) {
            return 1000 * (value / 1000);
        }
        if (value < 20000) {
            return 2000 * (value / 2000);
        }
        if (value >= 50000) {
            return 50000L;
        }
        return 5000 * (value / 5000);
    }

    public static final DivTraversal createViewBinding(p1_2 div, h_2 resolver) {
        return new DivTraversal(div, resolver, null, null, Integer.MAX_VALUE);
    }

    /**
     * Escapes {@code bytes}, converting them to C-style escape sequences.
     *
     * @param bytes the bytes to escape
     */
    public static String escapeBytes(byte[] bytes) {
        // Capacity is one char per byte, which fits output with nothing escaped; escapes grow the
        // builder as needed. A null array throws NullPointerException here.
        StringBuilder builder = new StringBuilder(bytes.length);
        for (int i = 0; i < bytes.length; i++) {
            byte b = bytes[i];
            // Double quote, single quote and backslash each get a backslash prefix.
            if (b == 34) {
                builder.append("\\\"");
            } else if (b == 39) {
                builder.append("\\'");
            } else if (b != 92) {
                switch (b) {
                    case 7:
                        builder.append("\\a");
                        break;
                    case 8:
                        builder.append("\\b");
                        break;
                    case 9:
                        builder.append("\\t");
                        break;
                    case 10:
                        builder.append("\\n");
                        break;
                    case 11:
                        builder.append("\\v");
                        break;
                    case 12:
                        builder.append("\\f");
                        break;
                    case 13:
                        builder.append("\\r");
                        break;
                    default:
                        // Other bytes outside printable ASCII 32 to 126 become a backslash and
                        // three octal digits. Bytes are signed, so b >>> 6 works on the
                        // sign-extended int, and masking with 3 keeps only the byte's top two
                        // bits: byte -1 gives 3, 7, 7, written \377, and byte 0 gives \000.
                        if (b < 32 || b > 126) {
                            builder.append('\\');
                            builder.append((char) (((b >>> 6) & 3) + 48));
                            builder.append((char) (((b >>> 3) & 7) + 48));
                            builder.append((char) ((b & 7) + 48));
                            break;
                        } else {
                            builder.append((char) b);
                            break;
                        }
                }
            } else {
                builder.append("\\\\");
            }
        }
        return builder.toString();
    }

    /**
     * Replaces each %s in order with the next argument. Surplus arguments go in square brackets at
     * the end, and surplus %s placeholders stay as written. Example: ("a %s b", 1, 2) gives "a 1 b
     * [2]".
     */
    public static String formatWithPlaceholders(String str, Object... args) {
        for (int i = 0; i < args.length; i++) {
            Object obj = args[i];
            // Arguments are converted to strings up front and written back into args, so the
            // caller's array is changed; null becomes the text null.
            if (obj == null) {
                obj = "null";
            } else {
                try {
                    obj = obj.toString();
                } catch (Exception e) {
                    // When toString throws, a warning is logged and the argument is shown as
                    // <class@identityhash threw exception-class> instead, so one bad argument does
                    // not stop formatting.
                    String description = obj.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(obj));
                    Logger.getLogger("com.google.common.base.Strings").logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString", "Exception during lenientFormat for ".concat(description), e);
                    obj = new StringBuilder("<").append(description).append(" threw ").append(e.getClass().getName()).append(">").toString();
                }
            }
            args[i] = obj;
        }
        // The builder is presized for about 16 chars per argument plus the template.
        StringBuilder sb = new StringBuilder(args.length * 16 + str.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = str.indexOf("%s", start);
            // The loop stops at the first missing %s; the rest of the template is appended after
            // it.
            if (placeholder == -1) {
                break;
            }
            sb.append(str, start, placeholder);
            sb.append(args[argIndex]);
            // Skipping the two characters of %s makes the search resume after it.
            start = placeholder + 2;
            argIndex++;
        }
        sb.append(str, start, str.length());
        if (argIndex < args.length) {
            sb.append(" [");
            sb.append(args[argIndex]);
            for (int i = argIndex + 1; i < args.length; i++) {
                sb.append(", ");
                sb.append(args[i]);
            }
            sb.append(']');
        }
        return sb.toString();
    }
}
