/*
 * Turns a book search response into a BookInfo, a result card and optional list rows. The raw
 * bytes are decoded with the response's charset, parsed as JSON, and only the first item's
 * volumeInfo is read. The result is written into the shared reference before the card is shown on
 * Main, so the caller can read it afterwards. After the optional list step it requests UPC info
 * and refreshes the actions. Any exception is logged and skips all later steps.
 */
package app.scanresult

import android.util.Log
import app.chain.CharsetUtils
import app.ads.util.ProductListUtils
import app.qrscan.action.BookInfo
import app.qrscan.action.ProductItem
import app.qrscan.action.ApiResponse
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import kotlin.jvm.internal.Ref
import org.json.JSONObject
import java.nio.charset.Charset

internal suspend fun parseBookSearch(
    response: ApiResponse,
    bookInfo: Ref.ObjectRef<BookInfo?>,
    fragment: ScanResultFragment,
    toList: Boolean
) {
    try {


        val data = response.data
        val charset: Charset =
            Charset.forName(CharsetUtils.toCharsetName(response.charsetName))
        val jsonString = String(data, charset)


        val jsonObject = JSONObject(jsonString)
        // A missing totalItems throws, so no card is shown and nothing is added.
        val totalItems = jsonObject.getInt("totalItems")
        if (totalItems > 0) {
            val item = jsonObject.getJSONArray("items").getJSONObject(0)
            val volumeInfo = item.getJSONObject("volumeInfo")
            val title = if (volumeInfo.has("title")) volumeInfo.getString("title") else null
            val language =
                if (volumeInfo.has("language")) volumeInfo.getString("language") else null
            val publishedDate =
                if (volumeInfo.has("publishedDate")) volumeInfo.getString("publishedDate") else null
            val printType =
                if (volumeInfo.has("printType")) volumeInfo.getString("printType") else null
            // A thumbnail is set only when imageLinks exists and holds a thumbnail key.
            val thumbnail =
                if (volumeInfo.has("imageLinks") && volumeInfo.getJSONObject("imageLinks")
                        .has("thumbnail")
                ) volumeInfo.getJSONObject(
                    "imageLinks"
                ).getString("thumbnail") else null
            var author: String? = null
            if (volumeInfo.has("authors")) {
                val authorsArray = volumeInfo.getJSONArray("authors")
                // Authors are joined with a comma and no space, so ["A","B"] gives "A,B"; an empty
                // array leaves author null.
                for (i in 0 until authorsArray.length()) {
                    if (author != null) {
                        author += "," + authorsArray.getString(i)
                    } else {
                        author = authorsArray.getString(i)
                    }
                }
            }
            // Without averageRating the text is "Unknown"; 4.5 becomes "4.5" and 4 becomes "4.0"
            // through getDouble.
            var rating: String? = "Unknown"
            if (volumeInfo.has("averageRating")) rating = volumeInfo.getDouble("averageRating")
                .toString()
            val author1 = author
            val publisher = if (volumeInfo.has("publisher")) volumeInfo.getString("publisher") else null
            bookInfo.element = BookInfo(
                fragment.resultModel?.rawValues,
                title,
                author1,
                language,
                publisher,
                publishedDate,
                printType,
                rating,
                thumbnail
            )
            withContext(Dispatchers.Main){
                InflateProductCard(fragment, bookInfo).inflate()
            }
        }

        // This step also runs when totalItems is 0, passing whatever the reference already holds.
        if (toList) {
            // A null resultModel throws here, so the list is not changed and the refresh below is
            // skipped.
            val resultModel = fragment.resultModel!!

            val bookInfoDetails = bookInfo.element

            val productItems: MutableList<ProductItem> = ProductListUtils.buildBookItems(resultModel, bookInfoDetails)
            Log.d(
                "Tagged", "Book: " + productItems.size
            )
            // Goes after the first entry when more than one exists, otherwise at the front. The
            // list is changed on Main, where it is read.
            withContext(Dispatchers.Main) { if (fragment.actionItems.size > 1) {
                fragment.actionItems.addAll(1, productItems)
            } else {
                fragment.actionItems.addAll(0, productItems)
            } }
        }

        fragment.fetchUpcInfo(true)
        withContext(Dispatchers.Main){
            // The refresh comes last, so it sees the rows inserted above.
            FragmentActionsRefresher(fragment, null).invokeSuspend(Unit)
        }

    } catch (error: Exception) {
        Log.d("VolleyError", "Error: " + error.message)
    }
}
