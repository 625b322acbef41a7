package app.ads.util;

import android.app.AlertDialog;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.view.View;

import androidx.appcompat.app.AppCompatActivity;

import app.history.ActionClickListener;
import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.willy.ratingbar.ScaleRatingBar;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.EncodeHintType;
import com.google.zxing.MultiFormatWriter;
import com.google.zxing.common.BitMatrix;

import java.util.EnumMap;
import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * Draws barcodes as bitmaps with ZXing's writers: black modules on white. Content the format
 * cannot hold (wrong length, bad check digit, unsupported characters) gives null.
 */
public final class MathUtils {
    private MathUtils() {
    }

    /** A code of the given format drawn at width x height pixels. */
    public static Bitmap CreateOneDCode(String text, BarcodeFormat format, int width, int height) {
        try {
            Map<EncodeHintType, Object> hints = new EnumMap<>(EncodeHintType.class);
            hints.put(EncodeHintType.CHARACTER_SET, "UTF-8");
            return toBitmap(new MultiFormatWriter().encode(text, format, width, height, hints));
        } catch (Exception e) {
            return null;
        }
    }

    /** A QR code of the text, 500 x 500 pixels. */
    public static Bitmap createQrCode(String text) {
        return CreateOneDCode(text, BarcodeFormat.QR_CODE, 500, 500);
    }

    private static Bitmap toBitmap(BitMatrix matrix) {
        int width = matrix.getWidth();
        int height = matrix.getHeight();
        int[] pixels = new int[width * height];
        for (int y = 0; y < height; y++) {
            for (int x = 0; x < width; x++) {
                pixels[y * width + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        Bitmap bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888);
        bitmap.setPixels(pixels, 0, width, 0, 0, width, height);
        return bitmap;
    }

    /**
     * The rate sheet: a star bar whose submit is ActionClickListener's rating mode (five stars
     * open the store page, fewer a feedback mail); onClose runs when the sheet goes.
     */
    public static void showRateDialog(AppCompatActivity activity, boolean fromSettings, Function0<Unit> onClose, int flags) {
        View view = activity.getLayoutInflater().inflate(R.layout.rate_dialog, null);
        AlertDialog dialog = new AlertDialog.Builder(activity).setView(view).create();
        ScaleRatingBar ratingBar = view.findViewById(R.id.rating_bar);
        view.findViewById(R.id.btn_rate_submit).setOnClickListener(new ActionClickListener(ratingBar, activity, R.string.feedback_mail, dialog, 2));
        dialog.setOnDismissListener(d -> onClose.invoke());
        dialog.show();
    }

    // DivKit's item list and coroutines' exception handling, as DispatchLambda calls them.
    public static java.util.List<Object> resolveItems(ff.rd_2 div, ve.h_2 resolver) {
        return div.getItems();
    }

    public static void handleException(kotlin.coroutines.CoroutineContext context, Throwable exception) {
        kotlinx.coroutines.CoroutineExceptionHandlerKt.handleCoroutineException(context, exception);
    }
}
