/*
 * Shows one created code and passes its actions to listener objects that call back into this
 * activity. onCreate reads the CreationModel from the intent and closes at once without it. It
 * then draws the barcode, shows the text, shows the open-link button only for a web URL, sets the
 * favourite icon and gives each action button a ResultClickListener whose kind is that button's
 * index in the actions array. The public fields hold the state those actions work with, such as
 * the bitmap, link, timer and permission dialog. Permission request 57 ties back to saving: a
 * grant runs save (kind 5) again, and a refusal opens a dialog with settings (kind 2) and close
 * (kind 3).
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.create

import android.app.Activity
import android.app.Dialog
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.CountDownTimer
import android.os.Environment
import android.util.Patterns
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.binding.ResultViewHolder
import app.callbacks2.ResultViewModel
import app.create.ui.ClickListener
import app.create.ui.CreateResultAction
import app.create.ui.CreateViewModel
import app.create.ui.ResultClickListener
import app.create.ui.loadFavorite
import app.db.ResultDao
import app.util2.MediaScanClient
import app.util2.captureViewBitmap
import app.util2.createBarcodeForModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.CreationModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.io.File
import java.io.FileOutputStream
import kotlin.jvm.internal.Ref

/**
 * Shows a created code (extra "creation_object_key"): its image, text and notes, with the actions
 * that ResultClickListener carries (notes 0, open link 1, back 4, save to gallery 5, share 6,
 * print 7, delete 8) and the favourite toggle (ClickListener 0). "is_first_time_key" is true when
 * the code was just made (save mode).
 */
class QRCreatedActivity : BaseActivity() {
    @JvmField var binding: ResultViewHolder? = null
    @JvmField var creation: CreationModel? = null
    @JvmField var saveMode = false
    @JvmField var isResult = false
    @JvmField var isLink = false
    @JvmField var link: String? = null
    @JvmField var qrText: String? = null
    @JvmField var qrBitmap: Bitmap? = null
    @JvmField var createAction: CreateActions? = null
    @JvmField var countDownTimer: CountDownTimer? = null
    @JvmField var permDialog: Dialog? = null
    lateinit var viewModel: CreateViewModel
    @JvmField val resultViewModel: Lazy<ResultViewModel> = lazy { ViewModelProvider(this).get(ResultViewModel::class.java) }
    /**
     * Built on first use from CreateResultAction mode 0, and its result is cast to ResultDao,
     * which may be null; with a null DAO the lookup in onCreate finds nothing, so the favourite is
     * not reloaded.
     */
    @JvmField val resultDaoLazy: Lazy<ResultDao?> = lazy { CreateResultAction(0, this).invoke() as ResultDao? }
    /**
     * Registered in a property initializer, which runs before the activity starts, as the Activity
     * Result API requires. The empty callback means that coming back from the opened screen does
     * nothing here.
     */
    @JvmField val settingsLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { }

    fun getMContext(): Context = this

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_qr_created)
        val creation = intent.getSerializableExtra("creation_object_key") as CreationModel?
        if (creation == null) {
            // Without a creation there is nothing to show, and the return keeps the rest of
            // onCreate away from the null.
            finish()
            return
        }
        this.creation = creation
        viewModel = ViewModelProvider(this).get(CreateViewModel::class.java)
        // The extra defaults to false, so an intent without it opens the code as an existing one
        // and not in save mode.
        saveMode = intent.getBooleanExtra("is_first_time_key", false)
        createAction = creation.type
        qrText = creation.userNotes
        val binding = ResultViewHolder(
            findViewById(R.id.cl_qr_created), findViewById(R.id.iv_favorite), findViewById(R.id.iv_qr_image),
            findViewById(R.id.fl_ad_container)
        )
        this.binding = binding
        qrBitmap = createBarcodeForModel(creation, creation.formattedData)
        binding.qrImage.setImageBitmap(qrBitmap)
        findViewById<TextView>(R.id.tv_qr_text).text = creation.formattedData
        // The link is always the code's data, even when isLink is false; only the button's
        // visibility depends on the match.
        link = creation.formattedData
        isLink = Patterns.WEB_URL.matcher(creation.formattedData).matches()
        findViewById<View>(R.id.btn_open_link).visibility = if (isLink) View.VISIBLE else View.GONE
        // A Ref.BooleanRef lets the favourite click listener and the coroutine below share one
        // mutable flag with onCreate.
        val isFavorite = Ref.BooleanRef()
        isFavorite.element = creation.isfavorite
        binding.favoriteIcon.setImageResource(if (isFavorite.element) R.drawable.favourite_filled else R.drawable.favourite_empty)
        binding.favoriteIcon.setOnClickListener(ClickListener(isFavorite, 0, this))
        if (saveMode && creation.user_Id == 0) {
            // A code just made was stored without its new id; the row with its data gives it, so
            // notes, favourite and delete reach that row.
            viewModel.saveRawData(creation.formattedData) { found -> (found as CreationModel?)?.let { creation.user_Id = it.user_Id } }
        }
        // For an existing code, the stored row is looked up off the main thread, and loadFavorite
        // runs on the main thread only if that row still exists.
        if (!saveMode) {
            lifecycleScope.launch(Dispatchers.IO) {
                val dao = resultDaoLazy.value
                val stored = dao?.getCreationModelWithUserId(creation.user_Id)
                withContext(Dispatchers.Main) { if (stored != null) loadFavorite(isFavorite, binding) }
            }
        }
        // The index in this array is the ResultClickListener kind: 0 notes, 1 open link, 5 save, 6
        // share, 7 print, 8 delete. Slots 2 to 4 all hold iv_back so that the later indices line
        // up.
        val actions = intArrayOf(R.id.btn_notes, R.id.btn_open_link, R.id.iv_back, R.id.iv_back, R.id.iv_back,
            R.id.btn_save, R.id.btn_share, R.id.btn_print, R.id.btn_delete)
        for (kind in actions.indices) {
            // iv_back gets only kind 4, because kinds 2 and 3 belong to the settings and close
            // buttons of the permission dialog in onRequestPermissionsResult.
            if (kind != 2 && kind != 3) findViewById<View>(actions[kind]).setOnClickListener(ResultClickListener(kind, this))
        }
        // Modes 1 and 2 run only after the views and listeners exist; onShowDefault runs mode 1
        // again later.
        CreateResultAction(1, this).invoke()
        CreateResultAction(2, this).invoke()
    }

    fun hasPermission(permission: String): Boolean =
        ContextCompat.checkSelfPermission(this, permission) == PackageManager.PERMISSION_GRANTED

    /** Writes the image as a PNG into the shared Pictures folder and lets the media scanner index it. */
    fun saveBitmap(context: Context, bitmap: Bitmap, name: String): Boolean {
        val dir = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES), "QRCodes")
        // The QRCodes folder is created on the first save, and an existing folder is left as it
        // is.
        dir.mkdirs()
        // The millisecond timestamp keeps saves under the same name from overwriting each other,
        // so a name of qr gives qr_<millis>.png.
        val file = File(dir, name + "_" + System.currentTimeMillis() + ".png")
        // use closes the stream even if compress throws; PNG is lossless, so the quality of 100
        // has no effect.
        FileOutputStream(file).use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        MediaScanClient(context, file)
        android.widget.Toast.makeText(context, R.string.created_saved_to_gallery, android.widget.Toast.LENGTH_SHORT).show()
        // Returns true once the file is written and the toast is shown; a file that cannot be
        // opened throws instead of returning false.
        return true
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        // Only request 57 is handled here, and every other code gets just the superclass call.
        if (requestCode != 57) return
        // An empty grant array, which means the request was interrupted, counts as a refusal; a
        // grant runs the save action again with a null view.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            ResultClickListener(5, this).onClick(null)
        } else {
            val dialog = Dialog(this)
            dialog.setContentView(R.layout.layout_dialog_permission)
            dialog.findViewById<View>(R.id.btn_setting_id).setOnClickListener(ResultClickListener(2, this))
            dialog.findViewById<View>(R.id.crosspermissionid).setOnClickListener(ResultClickListener(3, this))
            // Kept in permDialog so the dialog's two listeners can reach it.
            permDialog = dialog
            dialog.show()
        }
    }

    /** Timer end (ResultCountdownTimer 1): the native ad of the created-code screen again. */
    fun onShowResult() {
        // Does nothing while binding is null, that is, before onCreate has built it.
        binding?.frameLayout?.let { AdManager.instance.showCachedAdInLayout(AdConfigManager.NATIVE_AD_RESULT_CREATE, it) }
    }

    /** Timer end (ResultCountdownTimer, other kinds): the banner slot again. */
    fun onShowDefault() {
        CreateResultAction(1, this).invoke()
    }

    override fun onDestroy() {
        // Cancels a running countdown so that its end callbacks do not reach a destroyed activity.
        countDownTimer?.cancel()
        super.onDestroy()
    }

    companion object {
        @JvmStatic
        fun captureBitmap(view: ImageView): Bitmap = view.captureViewBitmap()

        @JvmStatic
        fun showInterstitial(activity: Activity) {
            // The cast needs an activity that is a LifecycleOwner, which every ComponentActivity
            // is.
            AdManager.showInterstitial(AdManager.instance, activity as androidx.lifecycle.LifecycleOwner, AdConfigManager.INTER_AD_QR_SCAN)
        }
    }
}
