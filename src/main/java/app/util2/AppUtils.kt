/*
 * Holds app-wide helpers: process-wide nullable callback slots and flags that screens assign and
 * read to signal one another, plus stateless functions for text highlighting, clipboard reading,
 * URL checks, barcode bitmaps, image sharing and saving, permission and network checks, keyboard
 * hiding, locale switching and a notes dialog. Each callback slot holds at most one lambda with no
 * synchronization, so the last assignment replaces any earlier listener and null means nobody is
 * listening. The barcode helpers pick a ZXing format and pixel size from a creation type or an
 * integer code, then call MathUtils, falling back to a QR code.
 */
@file:JvmName("AppUtils")

package app.util2

import android.app.Activity
import android.app.Dialog
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.ContextWrapper
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.hardware.camera2.CameraCharacteristics
import android.hardware.camera2.CameraManager
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.net.Uri
import android.os.Build
import android.text.Spannable
import android.text.SpannableString
import android.text.TextUtils
import android.text.style.ForegroundColorSpan
import android.util.Patterns
import android.view.View
import android.view.inputmethod.InputMethodManager
import android.webkit.URLUtil
import android.widget.EditText
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.core.content.FileProvider

import com.google.zxing.BarcodeFormat

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create.CreateActions
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home.HomeActivity
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.language.LanguageActivity

import app.ads.util.AdState
import app.ads.util.MathUtils

import app.barcode.input.InputTextWatcher
import app.barcode.input.TouchListener
import app.callbacks2.ClearTextAction
import app.callbacks2.ResultViewModel
import app.create.ui.CreateViewModel
import app.history.DialogDismissClickListener

import app.prefs.AppPreferences
import app.scan.ScanBatchEvent
import app.scan.ScanUiEvent

import java.io.File
import java.io.FileOutputStream
import java.io.IOException
import java.io.OutputStream
import java.io.Serializable
import java.net.URL
import java.util.Calendar
import java.util.Date
import java.util.Locale
import java.util.TimeZone
import java.util.UUID
import java.util.regex.Pattern

internal var onSettingsChanged: (() -> Unit)? = null

internal var generateCallback: ((ScanUiEvent) -> Unit)? = null

internal var onClipboardChanged: (() -> Unit)? = null

internal var onLanguageChanged: (() -> Unit)? = null

internal var notesSaveCallback: ((ScanBatchEvent) -> Unit)? = null

internal var historyCallback: (() -> Unit)? = null

// The history tab's search reset (clears the search field and the selection).
internal var searchClearCallback: (() -> Unit)? = null

internal var scanActionCallback: (() -> Unit)? = null

internal var cameraCallback: (() -> Unit)? = null

internal var onPermissionResult: (() -> Unit)? = null

internal var onNotesChanged: (() -> Unit)? = null

internal var createCallback: (() -> Unit)? = null

internal var onFocusChanged: ((String) -> Unit)? = null

internal var scanResultCallback: (() -> Unit)? = null

internal var shareCallback: (() -> Unit)? = null

@JvmField
internal var languageDialogAction: (() -> Unit)? = null

/**
 * Held only in memory, so this flag starts false again in every new process.
 */
internal var isPermissionsChecked = false

/**
 * Like the flag above, this lives in memory only and resets to false when the process restarts.
 */
internal var isPremiumUnlocked = false

/**
 * "in" is the older Java code for Indonesian, which Locale still accepts.
 */
val languageCodes = arrayOf("en", "ar", "fr", "de", "in", "it", "ru", "ko", "es", "pt", "ja")

/**
 * Colors every occurrence of searchText in the view red. Matching is case-insensitive only when
 * searchText is already lowercase, because only the view's text is lowered. A null searchText
 * leaves the view untouched.
 */
internal fun highlightText(text: TextView, searchText: String?) {
    if (searchText != null) {
        val tvt = (text.text).toString()
        // Lowering one char at a time keeps the copy exactly as long as the original, so indexes
        // found here are valid span positions in the view's text.
        val lowerTvt = String(CharArray(tvt.length) { tvt[it].lowercaseChar() })
        var initialPosition = 0
        // If there is no first match, the loop below never runs and the text is not reset.
        var indexOfSearchedText: Int =
            lowerTvt.indexOf(searchText, initialPosition)
        val wordToSpan: Spannable = SpannableString((text.text))
        var i: Int = initialPosition
        // The next search starts one char past the previous match, so overlapping hits are all
        // colored: "aa" in "aaa" gets spans at 0 and 1. An empty searchText matches at every index
        // and adds zero-width spans.
        while (i < lowerTvt.length && indexOfSearchedText != -1) {
            indexOfSearchedText = lowerTvt.indexOf(searchText, i)
            if (indexOfSearchedText == -1) break
            wordToSpan.setSpan(
                ForegroundColorSpan(Color.RED),
                indexOfSearchedText,
                indexOfSearchedText + searchText.length,
                Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
            )
            // The same Spannable is set again after each new span, so the view ends up showing
            // every highlight.
            text.setText(wordToSpan, TextView.BufferType.SPANNABLE)
            i = indexOfSearchedText + 1
        }
    }
}

/**
 * Returns the first clip item as text, or null when there is no clipboard service or the clip is
 * empty. coerceToText also turns URI or intent items into text.
 */
internal fun getClipboardText(context: Context): CharSequence? {
    val clipBoard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager?
    var result: CharSequence? = null
    if (clipBoard != null) {
        val clipData: ClipData? = clipBoard.primaryClip
        // Only the first item is read, even when the clip holds several.
        when ((clipData?.itemCount ?: 0) > 0) {
            true -> result = (clipData?.getItemAt(0))?.coerceToText(context)
            else -> {}
        }

    }
    return result
}

/**
 * Writes the bitmap as a full-quality JPEG into the cache and opens a share chooser for it. If any
 * write step throws, runCatching swallows the error and no chooser appears.
 */
internal fun Context.shareImage(image: Bitmap) {
    AdState.setShownOpenAd(this, false)
    // AdState.setShownOpenAd is called with false both before writing and again just before the
    // chooser starts.
    val imagesFolder = File(cacheDir, "images")
    kotlin.runCatching {
        imagesFolder.mkdirs()
        // The fixed name means each share overwrites the previously shared image.
        val file = File(imagesFolder, "image.jpg")
        val fout = FileOutputStream(file)
        image.compress(Bitmap.CompressFormat.JPEG, 100, fout)
        fout.close()
    }.onSuccess {
        AdState.setShownOpenAd(this, false)
        val sharePath = "${imagesFolder.absolutePath}/image.jpg"
        val intent = Intent(Intent.ACTION_SEND)
        intent.type = "image/*"
        // The authority must equal packageName plus ".fileProvider" as declared for the
        // FileProvider, or getUriForFile throws. The path rebuilt above points to the same file
        // that was just written.
        val uri: Uri = FileProvider.getUriForFile(
            this,
            "${packageName}.fileProvider",
            File(sharePath)
        )
        intent.putExtra(Intent.EXTRA_STREAM, uri)
        intent.putExtra(Intent.EXTRA_TEXT, "Image Title")
        startActivity(Intent.createChooser(intent, "Share Image!"))
    }
}

internal fun truncateText(length: Int, text: String?): String? {
    // A null text gives null. For example, length 5 on "barcode" gives "barco...".
    return if (text != null && text.length > length) {
        val truncatedString: String? = text.substring(0, length)
        "$truncatedString..."
    } else {
        // Text no longer than length is returned unchanged, so length 7 on "barcode" gives
        // "barcode".
        text
    }
}

/**
 * Empty input is rejected. Input matching Patterns.WEB_URL is accepted at once. Otherwise http or
 * https input must parse as java.net.URL, and the remaining cases must start with the WhatsApp or
 * Viber prefix, case-sensitively, or fully match one of the three Twitter patterns.
 */
internal fun isValidUrl(input: String): Boolean {
    if (TextUtils.isEmpty(input)) {
        return false
    }
    val isUrl: Boolean =
        Patterns.WEB_URL.matcher(input).matches()
    if (!isUrl) {
        val newInput = "$input"
        return try {
            // An http or https string that URL rejects throws MalformedURLException, and the catch
            // then returns isUrl, which is false on this branch.
            if (URLUtil.isNetworkUrl(newInput)) {
                URL(newInput)
                true
            } else if (input.startsWith(
                    LinkPatterns.whatsappUriPrefix,
                    false
                ) || input.startsWith(LinkPatterns.viberUriPrefix, false)
            ) {
                true
            } else if ((Pattern.compile(LinkPatterns.twitterPattern.pattern()))
                    .matcher(input).matches() || (Pattern.compile(
                    LinkPatterns.twitterHttpPattern.pattern()
                )).matcher(input).matches() || (Pattern.compile(
                    LinkPatterns.twitterAppLinkPattern.pattern()
                ))
                    .matcher(input).matches()
            ) {
                // Each Twitter pattern is recompiled from its source string and must match the
                // whole input, not just a part of it.
                true
            } else {
                // isUrl is always false here, so anything matching none of the rules is rejected.
                return isUrl
            }
        } catch (ignored: Exception) {
            isUrl
        }
    } else {
        return isUrl
    }
}

/**
 * Stores the chosen index and language key, applies the locale, then restarts at HomeActivity.
 */
internal fun applyLanguage(index: Int, key: String, activity: LanguageActivity) {

    // The index is saved under "dl_language" through AppPreferences, separately from the key
    // below.
    AppPreferences.from(activity).preferences.edit().putInt("dl_language", index).apply()

    val localeHelper = AppDelegate.preferences
    if (localeHelper != null) {
        // The key is saved and the locale applied only when AppDelegate.preferences exists. commit
        // writes synchronously, so the key is stored before the task restarts.
        localeHelper.prefs.edit().putString("language_keys", key).commit()
        LocaleHelper.applyLocale(activity, key)
    }

    // NEW_TASK with CLEAR_TASK discards the whole back stack, so every screen is created again
    // under the new locale.
    activity.startActivity(Intent(activity, HomeActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK))
}

internal fun setImagePadding(context: Context, view: ImageView, paddingDp: Int) {
    val density = context.resources.displayMetrics.density
    // The result is truncated, not rounded: 3 dp at density 2.75 is 8.25, which gives 8 px on all
    // four sides.
    val paddingPixel = (paddingDp * density).toInt()
    view.setPadding(paddingPixel, paddingPixel, paddingPixel, paddingPixel)
}

internal fun isNetworkAvailable(context: Context): Boolean {
    val connectivityManager =
        context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
        // On API 23 and later, only Wi-Fi or cellular transport counts, so a network offering just
        // Ethernet or VPN returns false.
        val network = connectivityManager.activeNetwork ?: return false
        val actNw = connectivityManager.getNetworkCapabilities(network) ?: return false
        return when {
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) -> true
            actNw.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) -> true
            else -> false
        }
    } else {
        // Before API 23, the deprecated NetworkInfo decides, and no active network means false.
        @Suppress("DEPRECATION")
        val networkInfo = connectivityManager.activeNetworkInfo ?: return false
        @Suppress("DEPRECATION")
        return networkInfo.isConnected
    }
}

/**
 * A null model encodes result as a QR code. Otherwise model.type picks the format, and types not
 * listed fall back to a QR code of formattedData. Any encoder exception yields null.
 */
internal fun createBarcodeForModel(model: CreationModel?, result: String): Bitmap? {
    var barcode: Bitmap?
    try {
        // Linear formats use 1000 by 400 px, CODE39 is widened to 1500, and Aztec and Data Matrix
        // are square at 500 and 400.
        barcode = if (model != null) when (model.type) {
            CreateActions.EAN_8 -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.EAN_8, 1000, 400
            )

            CreateActions.CODE128 -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.CODE_128, 1000, 400
            )

            CreateActions.CODE39 -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.CODE_39, 1500, 400
            )

            CreateActions.UPC_E -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.UPC_E, 1000, 400
            )

            CreateActions.PDF417 -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.PDF_417, 1000, 400
            )

            // PRODUCT and ISBN are encoded as EAN-13.
            CreateActions.EAN_13, CreateActions.PRODUCT, CreateActions.ISBN -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.EAN_13, 1000, 400
            )

            CreateActions.CODABAR -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.CODABAR, 1000, 400
            )

            CreateActions.ITF -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.ITF, 1000, 400
            )

            CreateActions.CODE93 -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.CODE_93, 1000, 400
            )

            CreateActions.UPC_A -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.UPC_A, 1000, 400
            )

            CreateActions.AZTEC -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.AZTEC, 500, 500
            )

            CreateActions.DATAMATRIX -> MathUtils.CreateOneDCode(
                model.formattedData, BarcodeFormat.DATA_MATRIX, 400, 400
            )

            else -> MathUtils.createQrCode(model.formattedData)
        } else MathUtils.createQrCode(result)
    } catch (ig: Exception) {
        barcode = null
    }
    return barcode
}

/**
 * GET_PERMISSIONS fills requestedPermissions, which is null when the manifest requests none. Both
 * that case and any lookup exception give an empty array.
 */
internal fun getRequestedPermissions(context: Context): Array<String> {
    return try {
        val permissions = context.packageManager.getPackageInfo(
            context.packageName, PackageManager.GET_PERMISSIONS
        ).requestedPermissions
        if (permissions == null || permissions.isEmpty()) arrayOf() else permissions
    } catch (e: Exception) {
        arrayOf()
    }
}

// With no permissions given, every permission the app requests is checked
internal fun Context.hasPermissions(vararg permissions: String): Boolean {
    val permissionsToCheck = if (permissions.isEmpty()) getRequestedPermissions(this) else permissions
    // Stops at the first permission not granted. An empty list to check, as when the app requests
    // nothing, returns true.
    for (permission in permissionsToCheck) {
        if (ContextCompat.checkSelfPermission(this, permission) != PackageManager.PERMISSION_GRANTED) {
            return false
        }
    }
    return true
}

/**
 * Does nothing when no view has focus, since the window token comes from the focused view.
 */
internal fun BaseActivity.hideKeyboardFromActivity() {
    val view = currentFocus
    if (view != null) {
        val imm = getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        imm.hideSoftInputFromWindow(view.windowToken, 0)
    }
}

/**
 * Uses the EditText's own window token. Any failure is printed and not rethrown.
 */
fun hideKeyboard(context: Context, text: EditText) {
    try {
        val inputMethodManager: InputMethodManager =
            context.getSystemService(Activity.INPUT_METHOD_SERVICE) as InputMethodManager
        inputMethodManager.hideSoftInputFromWindow(text.windowToken, 0)
    } catch (e: Exception) {
        e.printStackTrace()
    }
}

internal fun setOnTouchAction(text: EditText, action: () -> Unit) {
    text.setOnTouchListener(TouchListener(1, action))
}

/**
 * Builds and shows the notes sheet dialog, prefilled with notes when given. The add button passes
 * the field, both view models, type and callback to NotesDialogListener, and cancel dismisses the
 * dialog.
 */
internal fun showNotesDialog(
    context: Context,
    notes: String?,
    resultViewModel: ResultViewModel?,
    viewModel: CreateViewModel?,
    type: Serializable?,
    callback: ((String) -> Any?)?
) {
    val dialog = Dialog(context, R.style.DialogSheet)
    dialog.setContentView(R.layout.custom_notes_dialog)

    // The !! makes the layout a precondition: without these ids the dialog throws before it is
    // shown.
    val etNotes: EditText = dialog.findViewById<EditText>(R.id.et_notes)!!

    // Posting delays the focus request until the field is attached to the dialog's window.
    etNotes.post {
        etNotes.requestFocus()
    }

    etNotes.addTextChangedListener(
        InputTextWatcher(
            context, 2, etNotes
        )
    )
    setOnTouchAction(etNotes, ClearTextAction(etNotes, 1))

    // Prefilled notes put the cursor at the end of the text.
    if (notes != null) {
        etNotes.setText(notes)
        etNotes.setSelection(etNotes.length())
    }

    val btnAdd: View = dialog.findViewById<View>(R.id.btn_add)!!
    btnAdd.setOnClickListener(
        NotesDialogListener(
            etNotes, context, type, resultViewModel, viewModel, callback, dialog
        )
    )

    val btnCancel: View = dialog.findViewById<View>(R.id.btn_cancel)!!
    btnCancel.setOnClickListener(DialogDismissClickListener(dialog, 4))

    dialog.show()
}

/**
 * Formats the resolved ARGB color as hex and drops the first two alpha digits: 0xFF3366CC becomes
 * "FF3366CC", then "3366CC".
 */
internal fun Context.getColorHex(color: Int): String =
    String.format("%X", ContextCompat.getColor(this, color)).substring(2)

internal fun getCurrentDate(): Date =
    Calendar.getInstance(TimeZone.getDefault()).time

fun getUtcCalendar(): Calendar =
    Calendar.getInstance(TimeZone.getTimeZone("UTC"))

/**
 * Draws the view at its current size. width and height must be above zero, so the view must
 * already be laid out, or createBitmap throws.
 */
fun ImageView.captureViewBitmap(): Bitmap {
    val bitmap = Bitmap.createBitmap(this.width, this.height, Bitmap.Config.ARGB_8888)
    this.draw(Canvas(bitmap))
    return bitmap
}

/**
 * Saves the bitmap as a full-quality JPEG and returns its absolute path.
 */
fun Context.saveBitmapToCache(bitmap: Bitmap): String {
    val wrapper = ContextWrapper(applicationContext)
    // getDir creates the directory if needed. It lies under the app's private data directory, not
    // the cache directory.
    var file = wrapper.getDir("Images", Context.MODE_PRIVATE)
    // A random UUID name means each call creates a new file and never overwrites an earlier one.
    file = File(file, "${UUID.randomUUID()}.jpg")
    try {
        FileOutputStream(file).use { stream: OutputStream ->
            bitmap.compress(Bitmap.CompressFormat.JPEG, 100, stream)
            stream.flush()
        }
    } catch (e: IOException) {
        // An IOException is only printed, so the path is returned even when the write failed.
        e.printStackTrace()
    }
    return file.absolutePath
}

// Types without a listed barcode format fall back to the default code
fun createBarcodeBitmap(barcode: String, type: Int?): Bitmap {
    // Maps integer codes to formats: for example, 7 gives EAN-13 at 1000 by 400 and 0 gives Aztec
    // at 500 by 500. Unlike createBarcodeForModel, encoder exceptions are not caught here and
    // reach the caller.
    val bitmap: Bitmap = when (type) {
        0 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.AZTEC, 500, 500)
        5 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.DATA_MATRIX, 400, 400)
        10 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.PDF_417, 1000, 400)
        2 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.CODE_39, 1500, 400)
        4 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.CODE_128, 1000, 400)
        3 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.CODE_93, 1000, 400)
        1 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.CODABAR, 1000, 400)
        14 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.UPC_A, 1000, 400)
        7 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.EAN_13, 1000, 400)
        8 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.ITF, 1000, 400)
        15 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.UPC_E, 1000, 400)
        6 ->
            MathUtils.CreateOneDCode(barcode, BarcodeFormat.EAN_8, 1000, 400)
        else ->
            MathUtils.createQrCode(barcode)
    }
    return bitmap
}

/**
 * Reports "Front Camera" only for LENS_FACING_FRONT. Back, external or unknown facing all report
 * "Back Camera".
 */
fun Activity.getCameraFacing(cameraId: String): String? {
    try {
        val manager = getSystemService(Context.CAMERA_SERVICE) as CameraManager
        val characteristics = manager.getCameraCharacteristics(cameraId)
        val facing = characteristics.get(CameraCharacteristics.LENS_FACING)
        return if (facing != null && facing == CameraCharacteristics.LENS_FACING_FRONT) {
            "Front Camera"
        } else {
            "Back Camera"
        }
    } catch (ignore: Exception) {
    }
    // Reached only when the lookup throws, for example for an unknown cameraId, so null means the
    // facing could not be read.
    return null
}
