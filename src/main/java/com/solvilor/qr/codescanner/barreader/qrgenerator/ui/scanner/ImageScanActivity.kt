package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.scanner

import android.app.Dialog
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.net.Uri
import android.os.Bundle
import android.view.View
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.binding.ImageScanBinding
import app.callbacks2.FinishAfterSave
import app.callbacks2.ResultViewModel
import app.callbacks2.ScanImageTask
import app.click.ClickRouter
import app.create.ui.ClickListener
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

/**
 * Scans a picked gallery image: the image comes as the intent's data; the scan button scans what
 * the image view shows, and a found code is saved and opened after the scan interstitial.
 */
class ImageScanActivity : AppCompatActivity() {
    @JvmField
    var binding: ImageScanBinding? = null
    @JvmField
    var imageBitmap: Bitmap? = null
    @JvmField
    var scaledBitmap: Bitmap? = null
    @JvmField
    var progressDialog: Dialog? = null
    lateinit var scanErrorDialog: Dialog
    @JvmField
    val viewModelLazy: Lazy<ResultViewModel> = viewModels()

    private val pickImage = registerForActivityResult(ActivityResultContracts.GetContent()) { uri ->
        uri?.let { showImage(it) }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ImageScanBinding.inflate(layoutInflater)
        this.binding = binding
        setContentView(binding.root)
        binding.scanButton.setOnClickListener(ClickListener(binding, 7, this))
        binding.clSelectImage.setOnClickListener { pickImage.launch("image/*") }
        intent.data?.let { showImage(it) }
    }

    private fun showImage(uri: Uri) {
        val bitmap = runCatching {
            contentResolver.openInputStream(uri)?.use { BitmapFactory.decodeStream(it) }
        }.getOrNull() ?: return
        imageBitmap = bitmap
        binding?.let {
            it.ivImage.setImageBitmap(bitmap)
            it.scanButton.isClickable = true
            it.contentView.post(ScanImageTask(this, it))
        }
    }

    /** The scan found no code: the progress dialog closes and an error dialog says so. */
    fun onNoBarcodeFound() {
        progressDialog?.dismiss()
        scanErrorDialog = Dialog(this, R.style.DialogSheet).apply {
            setContentView(R.layout.dialog_no_barcode)
            findViewById<View>(R.id.btn_ok)?.setOnClickListener(ClickRouter(6, this@ImageScanActivity))
            show()
        }
    }

    /**
     * Opens the saved result after the scan interstitial, closing this screen. As on the home
     * screen, the result opens from the ad's next step alone (its close step also runs when
     * offline), so it opens once.
     */
    fun showResult(model: ResultModel) {
        AdManager.showAd(
            AdManager.instance,
            this,
            AdConfigManager.INTER_AD_QR_SCAN,
            null,
            null,
            FinishAfterSave(this, model, 0),
            null,
            0,
        )
    }
}
