package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result

import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity

/** Details of a looked-up product or book; its ad slot is hidden once HideLayoutTimer runs out. */
class ProductDetailsActivity : BaseActivity() {
    var countDownTimer: CountDownTimer? = null

    fun hideLayout(layout: FrameLayout) {
        layout.visibility = View.GONE
    }

    override fun onDestroy() {
        super.onDestroy()
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
