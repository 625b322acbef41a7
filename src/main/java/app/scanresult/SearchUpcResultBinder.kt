/*
 * Inflates a search-UPC result card, fills it from the product held in resultRef and places it as
 * the only child of the fragment's container. run does nothing when the reference is empty, and it
 * marks the image form as shown and stops the shimmer before binding. The image downloads in a
 * separate IO scope, while SearchUpcClickListener instances with modes 0 and 1 go on the more
 * button and on the whole card. Any exception is logged and stops the binding at that point.
 */
package app.scanresult

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.qrscan.action.SearchUpcProduct
import app.util2.truncateText
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.R.id as ViewIds
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class SearchUpcResultBinder(
    private val fragment: ScanResultFragment,
    private val resultRef: Ref.ObjectRef<SearchUpcProduct?>,
) {

    suspend fun run() {
        if (resultRef.element != null) {
            try {
                val price = resultRef.element!!.price
                val context = fragment.context
                // A null context makes this cast throw, and the catch below logs it.
                val inflater = context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
                val formView = inflater.inflate(R.layout.form_search_upc_item, null)
                fragment.isImageFormShown = true
                fragment.binding?.shimmer?.stopShimmer()
                val root: ConstraintLayout = formView.findViewById(ViewIds.whole_layout)
                val imageView: ImageView = formView.findViewById(ViewIds.scan_image_id)
                val moreButton: ImageView = formView.findViewById(ViewIds.more_result)
                val titleView: TextView = formView.findViewById(ViewIds.scan_result_title)
                val codeView: TextView = formView.findViewById(ViewIds.scan_result_code)
                val storeView: TextView = formView.findViewById(ViewIds.scan_result_store)
                val productPriceView: TextView = formView.findViewById(ViewIds.scan_result_price)
                val progressBar: ProgressBar = formView.findViewById(ViewIds.progress_circular)
                codeView.text = resultRef.element!!.code
                // truncateText cuts the title to 15 and the store to 10; a null field leaves that
                // view's existing text.
                resultRef.element!!.title?.let { titleView.text = truncateText(15, it) }
                resultRef.element!!.store?.let { storeView.text = truncateText(10, it) }
                // The price shows as currency, a space, then price, so USD and 4.99 give USD 4.99;
                // with no price the view is left alone.
                if (price != null) {
                    productPriceView.text = resultRef.element!!.currency + " " + price
                }
                val imageDownload = ImageDownloadCoroutine(resultRef.element!!, imageView, progressBar, fragment)
                // The download runs in a new scope on the IO dispatcher that does not depend on
                // the caller's coroutine.
                CoroutineScope(SupervisorJob() + Dispatchers.IO).launch { imageDownload.download() }
                moreButton.setOnClickListener(
                    SearchUpcClickListener(fragment, resultRef.element, 0),
                )
                root.setOnClickListener(
                    SearchUpcClickListener(fragment, resultRef.element, 1),
                )
                // Clearing first keeps this card as the container's only child.
                fragment.binding?.container?.removeAllViews()
                fragment.binding?.container?.addView(formView)
            } catch (e: Exception) {
                Log.d("VolleyError", "Error: " + e.message)
            }
        }
    }
}
