/*
 * Builds a product card for the ActionItemC held in the shared ref and fills in its code, title,
 * store and price text. It starts loading the image in the background, sets up two click targets
 * and puts the card in the activity's container in place of whatever was there. A null or
 * non-ActionItemC-compatible ref value does nothing if null, and errors are only printed.
 */
package app.scanresult

import android.content.Context
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.qrscan.action.ActionItemC
import app.util2.truncateText
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

class ResultViewBuilder(
    private val activity: ScanResultActivity,
    private val productRef: Ref.ObjectRef<Any?>
) {
    suspend fun build() {
        val productC = productRef.element as ActionItemC?
        if (productC != null) {
            try {
                val currency = productC.currency
                val inflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val view = inflater.inflate(R.layout.form_search_upc_item, null)
                // The loading flag and the shimmer call come before the image job is launched, so
                // they are in place before any load result arrives.
                activity.imageLoading = true
                activity.binding?.shimmerLayout?.a()
                val wholeLayout = view.findViewById<ConstraintLayout>(R.id.whole_layout)
                val scanImageView = view.findViewById<ImageView>(R.id.scan_image_id)
                val moreResult = view.findViewById<ImageView>(R.id.more_result)
                val scanResultTitle = view.findViewById<TextView>(R.id.scan_result_title)
                val scanResultCode = view.findViewById<TextView>(R.id.scan_result_code)
                val scanResultStore = view.findViewById<TextView>(R.id.scan_result_store)
                val scanResultPrice = view.findViewById<TextView>(R.id.scan_result_price)
                val progressCircular = view.findViewById<ProgressBar>(R.id.progress_circular)
                scanResultCode.setText(productC.code)
                // The title goes through truncateText with 15 and the store with 10, and each is
                // set only when non-null.
                productC.title?.let { title ->
                    scanResultTitle.setText(truncateText(15, title))
                }
                productC.store?.let { store ->
                    scanResultStore.setText(truncateText(10, store))
                }
                // The price is shown only when there is a currency. Example: price "2.99" with
                // currency "USD" shows "2.99 USD", and a null price would show "null USD".
                if (currency != null) {
                    val priceText = productC.price + " " + currency
                    scanResultPrice.setText(priceText)
                }
                // The image load runs on IO in a context combined with gg.d0_2.e(). build returns
                // without waiting for it.
                CoroutineScope(gg.d0_2.e().plus(Dispatchers.IO)).launch {
                    loadProductImage(productC, scanImageView, progressCircular, activity)
                }
                // The same DetailClickListener is used with mode 0 for the more icon and mode 1
                // for the whole card.
                moreResult.setOnClickListener(DetailClickListener(activity, productC, 0))
                wholeLayout.setOnClickListener(DetailClickListener(activity, productC, 1))
                // Clearing the container first leaves only this card shown.
                activity.binding?.container?.removeAllViews()
                activity.binding?.container?.addView(view)
            } catch (e: Exception) {
                // On failure the container may be left unchanged while imageLoading stays true.
                e.printStackTrace()
            }
        }
    }
}
