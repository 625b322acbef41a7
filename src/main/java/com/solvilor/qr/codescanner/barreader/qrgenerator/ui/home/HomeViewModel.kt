package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.home

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

/** State of the home screen shared by its tabs and callbacks. */
class HomeViewModel : ViewModel() {
    /** The result being shown over the pages; cleared when home goes back to scanning. */
    @JvmField
    val scanResult = MutableLiveData<ResultModel?>()

    /** Whether the scanner page may scan (true on the scanner tab). */
    @JvmField
    val scanEnabled = MutableLiveData(true)

    @JvmField
    val homeSelected = MutableLiveData(true)

    @JvmField
    val refreshEvent = MutableLiveData<Boolean>()

    @JvmField
    val isCameraIdle = MutableLiveData(false)
}
