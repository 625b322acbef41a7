/*
 * Turns a book lookup response into a BookInfo, shows it, and then moves the result screen on in
 * every case. The response is decoded to text with a normalized charset name and parsed as JSON.
 * When it reports at least one item, the first item's volumeInfo fills a new BookInfo, which is
 * stored in the shared ref and bound on Main. Related product items may then be added to the
 * action list, followed by fetchUpcInfo and showResultCoroutine. On any exception the last two
 * steps still run, so the screen is shown even when parsing fails.
 */
package app.scanresult

import app.ads.util.ProductListUtils
import app.chain.CharsetUtils
import app.qrscan.action.ActionItem
import app.qrscan.action.BookInfo
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.charset.Charset

internal suspend fun parseBookInfoCoroutine(
    response: u3.i_2,
    bookId: String,
    bookInfoRef: Ref.ObjectRef<BookInfo?>,
    showRelated: Boolean,
    activity: ScanResultActivity
) {
    try {
        val jsonString = response.a.toString(
            Charset.forName(
                CharsetUtils.normalizeCharsetName(response.b)))
        val jsonObject = JSONObject(jsonString)

        // A missing totalItems throws JSONException, which lands in the catch below; with 0 items
        // the ref keeps whatever it held before.
        if (jsonObject.getInt("totalItems") > 0) {
            val itemsArray = jsonObject.getJSONArray("items")
            // Only the first item is used; each field below is optional and becomes null when
            // absent.
            val volumeInfo = itemsArray.getJSONObject(0).getJSONObject("volumeInfo")

            val bookTitle = if (volumeInfo.has("title")) volumeInfo.getString("title") else null
            val language = if (volumeInfo.has("language")) volumeInfo.getString("language") else null
            val publishedDate =
                if (volumeInfo.has("publishedDate")) volumeInfo.getString("publishedDate") else null
            val printType =
                if (volumeInfo.has("printType")) volumeInfo.getString("printType") else null
            val imageLinks =
                if (volumeInfo.has("imageLinks")) volumeInfo.getJSONObject("imageLinks") else null
            val coverUrl =
                if (imageLinks != null && imageLinks.has("thumbnail")) imageLinks.getString("thumbnail") else null

            var bookAuthor: String? = null
            if (volumeInfo.has("authors")) {
                val authorsArray = volumeInfo.getJSONArray("authors")
                for (i in 0 until authorsArray.length()) {
                    val author = authorsArray.getString(i)
                    // Authors are joined with a bare comma, so ["A", "B"] gives "A,B"; an empty
                    // array leaves null.
                    bookAuthor = if (bookAuthor == null) author else "$bookAuthor,$author"
                }
            }

            // getDouble gives a decimal form, so a rating of 4 shows as "4.0"; a missing rating
            // becomes "Unknown", never null.
            val rating =
                if (volumeInfo.has("averageRating")) volumeInfo.getDouble("averageRating")
                    .toString() else "Unknown"
            val publisher =
                if (volumeInfo.has("publisher")) volumeInfo.getString("publisher") else null

            bookInfoRef.element = BookInfo(
                bookId,
                bookTitle,
                bookAuthor,
                language,
                publisher,
                publishedDate,
                printType,
                rating,
                coverUrl
            )
            withContext(Dispatchers.Main) {
                bindResultViewCoroutine(activity, bookInfoRef)
            }
        }

        if (showRelated) {
            // On the no-item path this gets the ref's earlier value, which may be null.
            val productList =
                ProductListUtils.createProductItems(activity.resultModel, bookInfoRef.element)
                    .toTypedArray<ActionItem>()
            // Inserted at index 1, after the first item, so the list needs at least one item
            // already. The list is changed on Main, where it is read.
            withContext(Dispatchers.Main) { activity.actionItems.addAll(1, productList.asList<ActionItem>()) }
        }
        // Runs on the caller's dispatcher, not Main, before the screen is shown.
        activity.fetchUpcInfo(activity.resultModel.rawValues, true)
        withContext(Dispatchers.Main) {
            showResultCoroutine(activity)
        }
    } catch (e: Exception) {
        e.printStackTrace()
        activity.fetchUpcInfo(activity.resultModel.rawValues, true)
        withContext(Dispatchers.Main) {
            showResultCoroutine(activity)
        }
    }
}
