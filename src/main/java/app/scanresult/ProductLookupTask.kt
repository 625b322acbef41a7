/*
 * Turns a product lookup response into a UpcProduct and updates the result fragment. The body is
 * decoded with the charset the response names and parsed as JSON, where entry "0" holds the
 * product. A missing entry refreshes the view, a placeholder entry clears it, and a real one is
 * stored in productRef, bound to the view, optionally inserted into actionItems, and the adapter
 * is notified. All view work switches to Main, and each refresh, clear or bind is skipped while
 * the image form is shown.
 */
package app.scanresult

import android.util.Log
import app.chain.CharsetUtils
import app.ads.util.ProductListUtils
import app.network.ApiResponse
import app.qrscan.action.UpcProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.nio.charset.Charset

suspend fun lookupProduct(response: ApiResponse, productRef: Ref.ObjectRef<UpcProduct?>, scanResultFragment: ScanResultFragment, containsUPC: Boolean){
    try{
        val responseData = response.data
        // Charset.forName throws for an unknown or unsupported name; like a JSON parse error, that
        // is caught below and only logged.
        val responseCharset = Charset.forName(CharsetUtils.normalizeName(response.charset))
        val jsonString = String(responseData, responseCharset)
        val responseJSONObject = JSONObject(jsonString)

        if (!responseJSONObject.has("0")) {
            if(!scanResultFragment.isImageFormShown){
                withContext(Dispatchers.Main){
                    RefreshResultCoroutine(scanResultFragment, null).invokeSuspend(Unit)
                }
            }
            return
        }

        val responseJSONObjectItem = responseJSONObject.getJSONObject("0")
        // getString throws JSONException if a key is absent, which skips every later step.
        val productTitle = responseJSONObjectItem.getString("productname")
        val productlink = responseJSONObjectItem.getString("producturl")

        // Exact matches only: title "Milk" with link "N/A" clears the result, while an empty title
        // "" still passes as a product.
        if (productTitle.equals(" ") || productlink.equals("N/A")) {
            if(!scanResultFragment.isImageFormShown){
                withContext(Dispatchers.Main){
                    ClearResultCoroutine(scanResultFragment, null).invokeSuspend(Unit)
                }
            }
        } else {
            val productThumbnailURL = responseJSONObjectItem.getString("imageurl")
            val productPrice = responseJSONObjectItem.getString("price")
            val productCurrency = responseJSONObjectItem.getString("currency")
            val productStore = responseJSONObjectItem.getString("storename")

            productRef.element = UpcProduct(
                scanResultFragment.resultModel?.rawValues,
                productTitle,
                productThumbnailURL,
                productlink,
                productPrice,
                productCurrency,
                productStore
            )


            if(!scanResultFragment.isImageFormShown){
                withContext(Dispatchers.Main){
                    SearchUpcResultBinder(scanResultFragment, productRef).run()
                }
            }


            if (containsUPC){
                // Every element of the list appendItem returns is inserted, not only the new
                // product.
                val upcItems = ProductListUtils.appendItem(scanResultFragment.currentItems(), productRef.element)
                val newElements = upcItems.toTypedArray()

                Log.d("Tagged", "UPC: ${newElements.size}")



                // With more than one item the new entries go after the first, otherwise at the
                // front. With 3 items they land at index 1. The list is changed on Main, where it
                // is read.
                withContext(Dispatchers.Main) {
                if (scanResultFragment.actionItems.size > 1){scanResultFragment.actionItems.addAll(1, newElements.toList())}
                else{scanResultFragment.actionItems.addAll(0, newElements.toList())} }
            }
            // Runs even when containsUPC is false and actionItems is unchanged.
            withContext(Dispatchers.Main) {
                NotifyAdapterCoroutine(scanResultFragment, null).invokeSuspend(Unit)
            }
        }
    }catch (e: Exception) {
        Log.d("VolleyError", "Error: " + e.message)
    }
}
