package app.scanresult

import android.util.Log
import app.qrscan.action.ProductItem
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.jsoup.helper.HttpConnection
import org.jsoup.helper.Validate
import org.jsoup.nodes.Document
import org.jsoup.select.Collector
import org.jsoup.select.Elements
import org.jsoup.select.Evaluator

suspend fun searchWalmart(scanResultFragment: ScanResultFragment){
    val searchUrl = "https://www.walmart.com/ip/seort/" + scanResultFragment.resultModel?.rawValues
    try{
        val connection = HttpConnection.a(searchUrl)
        connection.d()
        val doc: Document = connection.c()
        // Elements by class name
        Validate.a("f3 b lh-copy dark-gray mt1 mb2")
        val titleElements: Elements = Collector.collect(Evaluator.Class("f3 b lh-copy dark-gray mt1 mb2"), doc)
        Validate.a("b lh-copy dark-gray mr2 f1")
        val detailElements: Elements = Collector.collect(Evaluator.Class("b lh-copy dark-gray mr2 f1"), doc)

        var scndWalTitle: String? = null
        var frthWalDetails: String? = null

        if (titleElements.size > 0){
            // Each pass overwrites the value, so only the last matching element is kept.
            for(elem in titleElements){scndWalTitle = elem.x()}
        }
        if (detailElements.size > 0){frthWalDetails = detailElements[1].x()}

        scanResultFragment.resultModel?.rawValues
        // Throws NullPointerException when resultModel is null, which the catch below only logs.
        val scannedResult = scanResultFragment.resultModel!!

        val walmartItems = ArrayList<ProductItem>()
        walmartItems.add(
            ProductItem.SEARCH_WALMART.apply {
                this.rawValues = scannedResult.rawValues
                this.title = scndWalTitle
                this.subtitle = frthWalDetails
            }
        )
        val newElements = walmartItems.toTypedArray()

        Log.d("Tagged", "Walmart: ${newElements.size}")


        // With more than one item the entry goes after the first, otherwise at the front.
        if (scanResultFragment.actionItems.size > 1){scanResultFragment.actionItems.addAll(1, newElements.toList())}
        else{scanResultFragment.actionItems.addAll(0, newElements.toList())}

        withContext(Dispatchers.Main){
            notifyAdapterAlt(scanResultFragment)
        }

    }catch (e: Exception) {
        Log.d("VolleyError", "Error: " + e.message)
    }
}
