/*
 * Scrapes a Walmart product page for the scanned code and adds one Walmart row to the fragment's
 * action list. The page is fetched with jsoup on the calling dispatcher, and the title and price
 * text are taken from elements with fixed class names. A failure before the insert, whether
 * network, parsing or a missing model, is only logged and adds nothing.
 */
package app.scanresult

import android.net.Uri
import android.util.Log
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import app.qrscan.action.ProductItem
import app.qrscan.action.QrAction
import app.qrscan.action.QrActionHandler
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.helper.HttpConnection
import org.jsoup.helper.Validate
import org.jsoup.nodes.Document
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

suspend fun searchWalmart(scanResultFragment: ScanResultFragment){
    // The raw value is URI-encoded so it stays a single path segment after "/ip/seort/".
    val searchUrl = lookupUrl(scanResultFragment.requireContext(), R.string.lookup_url_walmart) + "/ip/seort/" + Uri.encode(scanResultFragment.resultModel?.rawValues)
    try{
        val connection = HttpConnection.connect(searchUrl)
        val doc: Document = connection.get()
        // Elements by class name
        Validate.notEmpty("f3 b lh-copy dark-gray mt1 mb2")
        val titleElements: Elements = Collector.collect(Evaluator.Class("f3 b lh-copy dark-gray mt1 mb2"), doc)
        Validate.notEmpty("b lh-copy dark-gray mr2 f1")
        val detailElements: Elements = Collector.collect(Evaluator.Class("b lh-copy dark-gray mr2 f1"), doc)

        var scndWalTitle: String? = null
        var frthWalDetails: String? = null

        if (titleElements.size > 0){
            // With several matches the last one's text wins.
            for(elem in titleElements){scndWalTitle = elem.text()}
        }
        // The second match is used; with exactly one match the index throws and no row is added.
        if (detailElements.size > 0){frthWalDetails = detailElements[1].text()}

        scanResultFragment.resultModel?.rawValues
        // Throws NullPointerException when resultModel is null, which the catch turns into a log
        // line.
        val scannedResult = scanResultFragment.resultModel!!

        val walmartItems = ArrayList<ProductItem>()
        walmartItems.add(
            ProductItem.SEARCH_WALMART.apply {
                this.mRawValue = scannedResult.rawValues
                this.title = scndWalTitle
                this.priceText = frthWalDetails
                // The row opens the code's Walmart page.
                QrAction.SEARCH_WALMART.value = scannedResult.rawValues
                this.action = QrActionHandler.searchWalmart
            }
        )
        val newElements = walmartItems.toTypedArray()

        Log.d("Tagged", "Walmart: ${newElements.size}")


        withContext(Dispatchers.Main){
            // With more than one item the entry goes after the first, otherwise at the front. The
            // list is changed on Main, where it is read.
            if (scanResultFragment.actionItems.size > 1){scanResultFragment.actionItems.addAll(1, newElements.toList())}
            else{scanResultFragment.actionItems.addAll(0, newElements.toList())}
            // The adapter is told after the insert, in the same Main block.
            NotifyAdapterCoroutineAlt(scanResultFragment, null).invokeSuspend(Unit)
        }

    }catch (e: Exception) {
        Log.d("VolleyError", "Error: " + e.message)
    }
}
