/*
 * Parses a product lookup response for one scanned code into an ActionItemC stored in productRef,
 * then updates the ScanResultActivity on the main thread. Only the JSON object under key "0" is
 * read. A space-only name or a "N/A" URL leads to ScanResultReloader. A missing "0" key or any
 * parse error leads to ScanResultRefresher. Each of these UI calls is skipped while
 * activity.imageLoading is true. Only a successful parse reaches the second stage, which can add
 * similar items and then runs NotifyActionsCoroutine.
 */
package app.scanresult

import app.ads.util.ProductListUtils
import app.chain.CharsetUtils
import app.qrscan.action.ActionItemC
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import u3.ApiResponse

class LookupProductDetails(
    private val response: ApiResponse,
    private val activity: ScanResultActivity,
    private val code: String,
    private val productRef: Ref.ObjectRef<ActionItemC?>,
    private val showSimilar: Boolean,
) {
    suspend fun lookup() {
        try {
            val data = response.data
            // Decode the bytes with the charset from the response headers
            val charset = Charset.forName(CharsetUtils.normalizeCharset(response.encoding))
            val jsonString = String(data, charset)
            val productJson = JSONObject(jsonString)

            if (productJson.has("0")) {
                val productObject = productJson.getJSONObject("0")
                // getString throws when a key is absent, so a missing name or URL also ends in the
                // refresh path.
                val productName = productObject.getString("productname")
                val productUrl = productObject.getString("producturl")

                // Only a name that is exactly one space matches; an empty name or one with several
                // spaces goes on to the success branch.
                if (productName == " " || productUrl == "N/A") {
                    if (!activity.imageLoading) withContext(
                        Dispatchers.Main) {
                        ScanResultReloader(
                            activity, null
                        ).invokeSuspend(Unit)
                    }
                    return
                } else {
                    // All constructor arguments are read before the assignment, so a missing
                    // imageurl, price, currency or storename throws and productRef keeps its old
                    // value.
                    productRef.element = ActionItemC(
                        id = code,
                        productName = productName,
                        imageUrl = productObject.getString("imageurl"),
                        productUrl = productUrl,
                        productPrice = productObject.getString("price"),
                        productCurrency = productObject.getString("currency"),
                        id1 = productObject.getString("storename")
                    )
                    if (!activity.imageLoading) withContext(
                        Dispatchers.Main) {
                        ResultViewBuilder(
                            activity,
                            productRef as Ref.ObjectRef<Any?>
                        ).build()
                    }
                }
            } else {
                if (!activity.imageLoading) withContext(
                    Dispatchers.Main) {
                    ScanResultRefresher(
                        activity, null
                    ).invokeSuspend(Unit)
                }
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            if (!activity.imageLoading) withContext(
                Dispatchers.Main) {
                ScanResultRefresher(
                    activity, null
                ).invokeSuspend(Unit)
            }
            return
        }
        // Reached only after the success branch, because every failure path above returns.
        try {
            // The list is changed on Main, where it is read.
            withContext(Dispatchers.Main) {
                // Inserting at index 1 keeps the first item first. If actionItems is empty, index
                // 1 is out of range, and the catch below also skips the notify.
                if (showSimilar) activity.actionItems.addAll(
                    1,
                    ProductListUtils.buildProductItems(activity, productRef.element)
                )
                // Runs whether or not similar items were added.
                NotifyActionsCoroutine(activity, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
