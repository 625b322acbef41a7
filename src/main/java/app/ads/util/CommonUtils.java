package app.ads.util;

import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.content.res.ColorStateList;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.Toast;

import com.solvilor.qr.codescanner.barreader.qrgenerator.R;
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel;
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity;

import androidx.appcompat.content.res.AppCompatResources;
import androidx.appcompat.widget.TintTypedArray;

import app.util2.LinkPatterns;
import com.google.zxing.qrcode.encoder.ByteMatrix;

import kotlin.Result.Failure;
import kotlin.jvm.internal.Intrinsics;
import kotlin.text.StringsKt;

import java.util.Collection;
import java.util.logging.Level;
import java.util.logging.Logger;

public abstract class CommonUtils {
    public static void checkElementIndex(int index, int size) {
        String message;
        // Checks for a valid element, 0 <= index < size. Index 3 with size 3 gives "index (3) must
        // be less than size (3)". A negative size raises IllegalArgumentException, but only when
        // the index is not negative.
        if (index < 0 || index >= size) {
            if (index < 0) {
                message = lenientFormat("%s (%s) must not be negative", "index", index);
            } else {
                if (size < 0) {
                    throw new IllegalArgumentException("negative size: " + size);
                }
                message = lenientFormat("%s (%s) must be less than size (%s)", "index", index, size);
            }
            throw new IndexOutOfBoundsException(message);
        }
    }

    public static void checkPositionIndex(int index, int size) {
        // A position may equal size, the point just after the last element, unlike an element
        // index.
        if (index < 0 || index > size) {
            throw new IndexOutOfBoundsException(badPositionIndex(index, size, "index"));
        }
    }

    public static void checkPositionIndexes(int start, int end, int size) {
        String orderMessage;
        String boundsMessage;
        if (start < 0 || end < start || end > size) {
            // The start bounds are checked first, then the end bounds, and only then the order. So
            // start 2, end 1, size 5 reports the order, while start 6, end 7, size 5 reports the
            // start index.
            if (start < 0 || start > size) {
                boundsMessage = badPositionIndex(start, size, "start index");
            } else if (end < 0 || end > size) {
                boundsMessage = badPositionIndex(end, size, "end index");
            } else {
                orderMessage = lenientFormat("end index (%s) must not be less than start index (%s)", Integer.valueOf(end), Integer.valueOf(start));
                throw new IndexOutOfBoundsException(orderMessage);
            }
            throw new IndexOutOfBoundsException(boundsMessage);
        }
    }

    /**
     * Builds the message but does not throw it, except for a negative size.
     */
    public static String badPositionIndex(int index, int size, String desc) {
        if (index < 0) {
            return lenientFormat("%s (%s) must not be negative", desc, index);
        }
        if (size < 0) {
            throw new IllegalArgumentException("negative size: " + size);
        }
        return lenientFormat("%s (%s) must not be greater than size (%s)", desc, index, size);
    }

    public static final String joinCauseMessages(Throwable throwable) {
        StringBuilder sb = new StringBuilder();
        sb.append(throwable.getMessage());
        // Follows the cause chain until it reaches null, putting each message on its own line. A
        // null message appears as "null".
        for (Throwable cause = throwable.getCause(); cause != null; cause = cause.getCause()) {
            sb.append('\n');
            sb.append(cause.getMessage());
        }
        String result = sb.toString();
        Intrinsics.checkNotNullExpressionValue(result, "result.toString()");
        return result;
    }

    // Penalizes runs of five or more equal modules along each row or column.
    public static int computeRunPenalty(ByteMatrix matrix, boolean horizontal) {
        byte current;
        int outerLimit = horizontal ? matrix.getHeight() : matrix.getWidth();
        int innerLimit = horizontal ? matrix.getWidth() : matrix.getHeight();
        byte[][] bytes = matrix.getArray();
        int penalty = 0;
        for (int i = 0; i < outerLimit; i++) {
            byte previous = -1;
            int runLength = 0;
            for (int j = 0; j < innerLimit; j++) {
                if (horizontal) {
                    current = bytes[i][j];
                } else {
                    current = bytes[j][i];
                }
                if (current == previous) {
                    runLength++;
                } else {
                    if (runLength >= 5) {
                        penalty += runLength - 2;
                    }
                    previous = current;
                    runLength = 1;
                }
            }
            // A run that reaches the end of the line is never closed by a change of value, so it
            // is counted here.
            if (runLength >= 5) {
                penalty += runLength - 2;
            }
        }
        return penalty;
    }

    public static final Failure failure(Throwable exception) {
        // A null exception is rejected here, not when the Failure is used.
        Intrinsics.checkNotNullParameter(exception, "exception");
        return new Failure(exception);
    }

    public static ColorStateList loadColorStateFromTypedArray(Context ctx, TypedArray array, int index) {
        // The resource id is preferred. The array's own value is used when there is no resource
        // id, the id is 0, or the lookup returns null.
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(ctx, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return array.getColorStateList(index);
    }

    public static ColorStateList loadColorStateFromAttrs(Context ctx, TintTypedArray attributes, int index) {
        if (attributes.hasValue(index)) {
            int resourceId = attributes.getResourceId(index, 0);
            if (resourceId != 0) {
                ColorStateList colorStateList = AppCompatResources.getColorStateList(ctx, resourceId);
                if (colorStateList != null) {
                    return colorStateList;
                }
            }
        }
        return attributes.getColorStateList(index);
    }

    public static Drawable loadDrawable(Context ctx, TypedArray array, int index) {
        if (array.hasValue(index)) {
            int resourceId = array.getResourceId(index, 0);
            if (resourceId != 0) {
                Drawable drawable = AppCompatResources.getDrawable(ctx, resourceId);
                if (drawable != null) {
                    return drawable;
                }
            }
        }
        return array.getDrawable(index);
    }

    public static boolean isLargeFontScale(Context context) {
        // Exactly 1.3 counts as large; 1.15 does not.
        return context.getResources().getConfiguration().fontScale >= 1.3f;
    }

    /**
     * The args array is overwritten in place with the string form of each argument. If toString
     * throws, the argument becomes "<Class@hexIdentity threw ExceptionClass>" and formatting goes
     * on.
     */
    public static String lenientFormat(String template, Object... args) {
        String formatted;
        int placeholder;
        for (int index = 0; index < args.length; index++) {
            try {
                formatted = String.valueOf(args[index]);
            } catch (Exception e) {
                String name = args[index].getClass().getName();
                String hexString = Integer.toHexString(System.identityHashCode(args[index]));
                StringBuilder sb = new StringBuilder(name.length() + 1 + String.valueOf(hexString).length());
                sb.append(name);
                sb.append('@');
                sb.append(hexString);
                String objectName = sb.toString();
                Logger.getLogger("com.google.common.base.Strings").log(Level.WARNING, "Exception during lenientFormat for ".concat(String.valueOf(objectName)), (Throwable) e);
                String exceptionName = e.getClass().getName();
                StringBuilder replacement = new StringBuilder(e.getClass().getName().length() + 9 + objectName.length());
                replacement.append("<");
                replacement.append(objectName);
                replacement.append(" threw ");
                replacement.append(exceptionName);
                replacement.append(">");
                formatted = replacement.toString();
            }
            args[index] = formatted;
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        // Only "%s" is a placeholder. If there are more placeholders than arguments, the extra
        // "%s" stay in the text as written.
        while (argIndex < args.length && (placeholder = template.indexOf("%s", start)) != -1) {
            builder.append((CharSequence) template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append((CharSequence) template, start, template.length());
        // Arguments beyond the placeholders are appended in brackets, so lenientFormat("a %s", 1,
        // 2) gives "a 1 [2]".
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    public static void openUrl(Context context, String url) {
        Object failure;
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(url, "url");
        try {
            if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                url = "http://".concat(url);
            }
            Intent intent = new Intent("android.intent.action.VIEW");
            intent.setData(Uri.parse(url).normalizeScheme());
            context.startActivity(intent);
            failure = Boolean.TRUE;
        } catch (Throwable error) {
            failure = failure(error);
        }
        Throwable exception = failure instanceof Failure ? ((Failure) failure).exception : null;
        if (exception != null) {
            Log.e("openUrl", "Invalid url", exception);
            Toast.makeText(context, "Invalid url", 0).show();
        }
        ((Boolean) (failure instanceof Failure ? Boolean.FALSE : failure)).booleanValue();
    }

    /**
     * The branches are tried in order and the first match wins. A link matching several patterns
     * goes to the earliest branch. Unmatched links go through openUrl.
     */
    public static final void openSocialLink(Context context, String link) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        if ((LinkPatterns.facebookPattern.matcher(link).matches() || StringsKt.contains(link, "fb.watch", false) || LinkPatterns.facebookAppLinkPattern.matcher(link).matches() || StringsKt.startsWith(link, "fb://facewebmodal", false))
                && isAppInstalled(context, "com.facebook.katana")) {
            try {
                PackageManager packageManager = context.getPackageManager();
                Intrinsics.checkNotNullExpressionValue(packageManager, "getPackageManager(...)");
                String facewebLink = !StringsKt.startsWith(link, "fb://facewebmodal", false) ? "fb://facewebmodal/f?href=".concat(link) : link;
                Uri uri = Uri.parse(facewebLink);
                ApplicationInfo applicationInfo = packageManager.getApplicationInfo(LinkPatterns.facebookPackage, 0);
                Intrinsics.checkNotNullExpressionValue(applicationInfo, "getApplicationInfo(...)");
                context.startActivity(new Intent("android.intent.action.VIEW", applicationInfo.enabled ? Uri.parse(facewebLink) : uri));
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.whatsappPattern.matcher(link).matches() || StringsKt.contains(link, "whatsapp://send?phone=", false)) {
            try {
                String phone = (String) ((Collection) StringsKt.split(link, new String[]{"="}, false, 0)).toArray(new String[0])[1];
                Intent intent = new Intent("android.intent.action.VIEW");
                // Pinning the package means only that app can receive the intent. If it is not
                // installed, startActivity throws and the catch below falls back to openUrl.
                intent.setPackage(LinkPatterns.whatsappPackage);
                intent.setData(Uri.parse("http://api.whatsapp.com/send?phone=" + phone + "&text="));
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.viberPattern.matcher(link).matches() || StringsKt.contains(link, "viber://add?number=", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.viberPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.instagramAppLinkPattern.matcher(link).matches() || LinkPatterns.instagramPattern.matcher(link).matches()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.instagramPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.twitterPattern.matcher(link).matches() || LinkPatterns.twitterAppLinkPattern.matcher(link).matches() || LinkPatterns.twitterHttpPattern.matcher(link).matches()) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.twitterPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.youtubePattern.matcher(link).matches() || StringsKt.contains(link, "www.youtube.com/", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.youtubePackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.spotifySearchPattern.matcher(link).matches() || StringsKt.contains(link, "open.spotify.com", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.spotifyPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.playStorePattern.matcher(link).matches() || StringsKt.contains(link, "play.google.com/store", false)) {
            try {
                // No package is set, so any app that handles the link may open it.
                context.startActivity(new Intent("android.intent.action.VIEW", Uri.parse(link)));
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else if (LinkPatterns.tiktokPattern.matcher(link).matches() || StringsKt.contains(link, "tiktok.com", false)) {
            try {
                Intent intent = new Intent("android.intent.action.VIEW", Uri.parse(link));
                intent.setPackage(LinkPatterns.tiktokPackage);
                context.startActivity(intent);
            } catch (Exception e) {
                try {
                    openUrl(context, link);
                } catch (Throwable error) {
                    failure(error);
                }
            }
        } else {
            openUrl(context, link);
        }
    }

    /**
     * Only the ancestors' tags are checked, not the view's own. The tag must be a Boolean true,
     * and the walk goes all the way to the root.
     */
    public static final boolean isLongTapPenetrating(View view) {
        ViewParent parent = view.getParent();
        ViewGroup viewGroup = parent instanceof ViewGroup ? (ViewGroup) parent : null;
        if (viewGroup == null) {
            return false;
        }
        Object tag = viewGroup.getTag(R.id.div_penetrating_longtap_tag);
        Boolean bool = tag instanceof Boolean ? (Boolean) tag : null;
        return (bool != null && bool.booleanValue()) || isLongTapPenetrating(viewGroup);
    }

    public static final boolean shareText(Context context, String text, String subject) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        try {
            Intent intent = new Intent("android.intent.action.SEND");
            intent.setType("text/plain");
            intent.putExtra("android.intent.extra.SUBJECT", subject);
            intent.putExtra("android.intent.extra.TEXT", text);
            context.startActivity(Intent.createChooser(intent, null));
            return true;
        } catch (ActivityNotFoundException e) {
            e.printStackTrace();
            return false;
        }
    }

    public static final void openScanResult(Context context, ResultModel resultModel, boolean isFirstTime, boolean isFromBatch) {
        Intrinsics.checkNotNullParameter(context, "<this>");
        Intrinsics.checkNotNullParameter(resultModel, "result");
        Intent intent = new Intent(context, ScanResultActivity.class);
        intent.putExtra("scan_result_values_key", resultModel);
        intent.putExtra("is_first_time_key", isFirstTime);
        intent.putExtra("is_from_batch_key", isFromBatch);
        context.startActivity(intent);
    }

    /**
     * A Failure rethrows its stored exception unchanged. Any other value passes through.
     */
    public static final void throwOnFailure(Object result) {
        if (result instanceof Failure) {
            throw sneakyThrow(((Failure) result).exception);
        }
    }

    // Murmur3-style smearing of the object's hash code.
    public static int smearHash(Object obj) {
        // The product is computed as a long and cut back to int, so it wraps like 32-bit
        // multiplication. A null object hashes to 0, which gives 0.
        return (int) (Integer.rotateLeft((int) ((obj == null ? 0 : obj.hashCode()) * -862048943L), 15) * 461845907L);
    }

    /**
     * Works like lenientFormat, but null arguments become "null" explicitly. The args array is
     * also rewritten in place.
     */
    public static String formatTemplate(String template, Object... args) {
        for (int index = 0; index < args.length; index++) {
            Object arg = args[index];
            if (arg == null) {
                arg = "null";
            } else {
                try {
                    arg = arg.toString();
                } catch (Exception e) {
                    String objectName = arg.getClass().getName() + "@" + Integer.toHexString(System.identityHashCode(arg));
                    Logger.getLogger("com.google.common.base.Strings")
                            .logp(Level.WARNING, "com.google.common.base.Strings", "lenientToString",
                            "Exception during lenientFormat for ".concat(objectName), e);
                    arg = new StringBuilder("<").append(objectName).append(" threw ")
                            .append(e.getClass().getName()).append(">").toString();
                }
            }
            args[index] = arg;
        }
        StringBuilder builder = new StringBuilder(args.length * 16 + template.length());
        int argIndex = 0;
        int start = 0;
        while (argIndex < args.length) {
            int placeholder = template.indexOf("%s", start);
            if (placeholder == -1) {
                break;
            }
            builder.append(template, start, placeholder);
            builder.append(args[argIndex]);
            start = placeholder + 2;
            argIndex++;
        }
        builder.append(template, start, template.length());
        if (argIndex < args.length) {
            builder.append(" [");
            builder.append(args[argIndex]);
            for (int rest = argIndex + 1; rest < args.length; rest++) {
                builder.append(", ");
                builder.append(args[rest]);
            }
            builder.append(']');
        }
        return builder.toString();
    }

    // Whether an app with this package name is installed.
    public static boolean isAppInstalled(Context context, String packageName) {
        try {
            context.getPackageManager().getPackageInfo(packageName, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    // Rethrows any throwable without declaring it.
    private static <T extends Throwable> RuntimeException sneakyThrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
