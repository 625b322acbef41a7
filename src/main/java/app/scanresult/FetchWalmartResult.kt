/*
 * Looks up a scanned product code on a store's web page and adds one result row to the activity's
 * action list. fetchWalmartResult builds the page address, downloads and parses the HTML with
 * Jsoup, and reads a title and a price by CSS class. saveWalmartResult then fills the search item
 * with the raw scan value and whatever was found, and inserts it on Main. Jsoup's get blocks on
 * the network and no dispatcher switch happens before it, so callers must already be off Main.
 */
package app.scanresult

import app.qrscan.action.ProductItem
import app.qrscan.action.QrAction
import app.qrscan.action.QrActionHandler
import app.qrscan.action.ProductSearchInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import org.jsoup.Jsoup
import org.jsoup.nodes.Document

internal suspend fun fetchWalmartResult(productCode: String, activity: ScanResultActivity) {

        // The base comes from a string resource through lookupUrl, so for code 012345 the address
        // is that base followed by "/ip/seort/012345".
        val url: String = lookupUrl(activity, R.string.lookup_url_walmart) + "/ip/seort/" + productCode

        val productSearchInfo: ProductSearchInfo? = try {
            val connection = Jsoup.connect(url)
            val document: Document = connection.get()

            // Several elements can carry this class list; only the last one's text is kept, and no
            // match gives a null title.
            val title: String? = document.getElementsByClass("f3 b lh-copy dark-gray mt1 mb2")
                .map { it.text() }
                .lastOrNull()


            val priceElements = document.getElementsByClass("b lh-copy dark-gray mr2 f1")
            // The price is read from the second matching element, so fewer than two matches give a
            // null price while the title is still kept.
            val price: String? = if (priceElements.size > 1) priceElements[1].text() else null



            ProductSearchInfo(productCode, title, price)

        } catch (e: Exception) {
            // Any failure, such as a network or parse error, gives null info, so the row is still
            // added, just without a title or price.
            e.printStackTrace()
            null
        }

        saveWalmartResult(productSearchInfo, activity)

}

internal suspend fun saveWalmartResult(
    productSearchInfo: ProductSearchInfo?,
    activity: ScanResultActivity
) {
    val resultModel = activity.getResultModel()

    val productItems: MutableList<ProductItem> = java.util.ArrayList<ProductItem>()
    val newItem: ProductItem = ProductItem.SEARCH_WALMART
    newItem.mRawValue = resultModel.rawValues
    // With null info both title and price stay null.
    newItem.title = productSearchInfo?.title
    newItem.priceText = productSearchInfo?.price
    // The row opens the code's Walmart page.
    QrAction.SEARCH_WALMART.value = resultModel.rawValues
    newItem.action = QrActionHandler.searchWalmart
    productItems.add(newItem)
    // The list and its adapter change together on Main, where the list is read.
    withContext(Dispatchers.Main){
        // Index 1 puts the row after the first entry, so the list must already hold at least one
        // item or addAll throws.
        activity.actionItems.addAll(1, productItems)
        ActionsAdapterRefresher(activity, null).invokeSuspend(Unit)
    }
}
