/*
 * Fills the scan result screen from fragment.resultModel: date, type text, favourite state, an
 * HTML view of the parsed result, notes, actions and type icon. It ends by loading online details
 * or showing the scanned image. One BooleanRef is shared by ResultFavoriteUpdater, which runs on
 * IO, and the favourite button's listener, so both see the same flag. Nothing happens without a
 * binding, and exceptions inside the try are only logged.
 */
package app.scanresult

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.view.View
import android.webkit.WebSettings
import android.webkit.WebView
import app.util2.isNetworkAvailable
import com.google.firebase.analytics.FirebaseAnalytics
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import java.text.SimpleDateFormat
import java.util.Locale
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import shared.buildResultHtml
import shared.toDisplayPairs
import web.ActionHelperWeb

class ShowResultDetails(private val fragment: ScanResultFragment) {
    suspend fun show() {
        // This line is outside the try, so a null resultModel throws back to the caller.
        val resultModel = fragment.resultModel!!
        try {
            if (fragment.binding != null) {
                val mFirebaseAnalytics = FirebaseAnalytics.getInstance(fragment.requireContext())
                // hh is the 12-hour clock, with aa adding the AM/PM marker.
                val shortDateFormat = SimpleDateFormat("dd MMM yyyy hh:mm aa", Locale.getDefault())
                fragment.binding!!.dateText.text = shortDateFormat.format(resultModel.dateInMillis)

                // ScanResultAction(3, …) is not called here; it runs on the first access to the
                // lazy value, on whichever thread reads it.
                val isFav = lazy { ScanResultAction(3, fragment).invoke() as app.db.ResultDao? }
                // Load favorite icon.
                val isFavorite = Ref.BooleanRef()

                // Emptied before setupActions is called further down.
                fragment.actionItems.clear()

                // A plain IO scope with no parent job, so the updater is not cancelled with the
                // fragment.
                val scope = CoroutineScope(Dispatchers.IO)
                scope.launch {
                    ResultFavoriteUpdater(fragment, resultModel, isFavorite, isFav, fragment.binding!!).run()
                }
                fragment.binding!!.button.setOnClickListener(
                    FavouriteClickListener(
                        isFavorite,
                        fragment,
                        fragment.binding!!,
                        resultModel
                    )
                )

                // Update result header and icon and text.
                val handler = Handler(Looper.getMainLooper())

                // A failure while setting the type text is discarded so that the rest of the
                // screen is still filled.
                runCatching {
                    fragment.binding!!.resultTypeText.setText(resultModel.resultType)
                }

                val webView = fragment.binding!!.webView as WebView

                // With scrolling turned off, the page does not scroll on its own inside the
                // screen.
                webView.isVerticalScrollBarEnabled = false
                webView.isHorizontalScrollBarEnabled = false
                webView.overScrollMode = View.OVER_SCROLL_NEVER
                webView.isScrollContainer = false

                // Optional: fit content to width
                webView.settings.layoutAlgorithm = WebSettings.LayoutAlgorithm.SINGLE_COLUMN
                // When there is no parsed result, nothing is loaded, and the WebView keeps
                // whatever it already showed.
                if (resultModel.getParsedResult() != null) {
                    Log.d("TAG", resultModel.getParsedResult().toString())
                    val htmlContent = buildResultHtml(
                        webView.context,
                        *toDisplayPairs(resultModel.getParsedResult()!!)
                    )

                    // The HTML built from the display pairs is loaded with no base URL, as UTF-8
                    // text.
                    webView.loadDataWithBaseURL(
                        null,
                        htmlContent,
                        "text/html",
                        "utf-8",
                        null
                    )
                }
                webView.webViewClient = ActionHelperWeb(4, fragment)

                // An empty string counts as a note and shows the layout; only null hides it and
                // clears lastScannedText.
                if (resultModel.userNotes != null) {
                    fragment.lastScannedText = resultModel.userNotes
                    fragment.binding!!.notesLayout.visibility = View.VISIBLE
                    fragment.binding!!.notesText.text = resultModel.userNotes
                } else {
                    fragment.lastScannedText = null
                    fragment.binding!!.notesLayout.visibility = View.GONE
                    fragment.binding!!.notesText.text = ""
                }

                fragment.setupActions()

                // Set result type icon
                fragment.setResultTypeIcon()

                // Load result details
                if (fragment.context != null) {
                    val ctx = fragment.requireContext()
                    val prefs = ctx.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                    val key = ctx.getString(R.string.pref_show_details_key)
                    // Details load only when the preference is on (true by default), the network
                    // is available, and rawValues is not "Unknown encoding". For example, with the
                    // preference on but no network, the scanned image is shown instead.
                    if (prefs.getBoolean(key, true) && isNetworkAvailable(
                            fragment.requireContext()
                        )
                    ) {
                        if (fragment.resultModel?.rawValues != "Unknown encoding") {
                            fragment.loadResultDetails()
                        } else {
                            fragment.showScannedImage()
                        }
                    } else {
                        fragment.showScannedImage()
                    }
                } else {
                    fragment.showScannedImage()
                }
            }
        } catch (e: Exception) {
            Log.d("TAG", "Error: ${e.message}")
        }
    }
}
