/*
 * Builds the action rows and the result HTML for a scanned code. basicActions serves product
 * codes, ISBNs and plain text, and contentActions serves the typed results. Both set each row's
 * payload and handler through with(), then append copy, share and, where allowed, web search rows.
 * toDisplayPairs turns a parsed result into label/value pairs, and buildResultHtml renders them as
 * an escaped table.
 */
package shared

import android.content.Context
import android.text.TextUtils
import app.qrscan.action.ProductItem
import app.qrscan.action.QrAction
import app.qrscan.action.QrActionHandler
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ISBNParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.ProductParsedResult
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

// Action rows and result HTML of the result screen (activity and fragment). Each row runs a
// QrActionHandler entry, which reads the payload set here in its QrAction slot.

// The rows are shared enum entries: a name an earlier lookup found is cleared, so each result's
// rows show only what its own lookup finds.
private fun ProductItem.with(slot: QrAction, value: Any?, handler: QrActionHandler) = apply {
    // The payload is stored on the slot object passed in, so the last call for a slot decides what
    // its handler reads.
    slot.value = value
    itemName = null
    // The same row object is returned, so rows from an earlier list change too.
    action = handler
}

/** Rows for product codes, books and plain text: the code's searches, then copy, share, web search. */
fun basicActions(model: ResultModel): List<ProductItem> {
    val text = model.rawValues
    val rows = ArrayList<ProductItem>()
    // Only product codes and ISBNs get extra searches; anything else goes straight to the common
    // rows.
    when (model.getParsedResult()) {
        is ProductParsedResult -> rows += listOf(
            ProductItem.SEARCH_AMAZON.with(QrAction.SEARCH_AMAZON, text, QrActionHandler.searchAmazon),
            ProductItem.SEARCH_EBAY.with(QrAction.SEARCH_EBAY, text, QrActionHandler.searchEbay),
            ProductItem.SEARCH_OPEN_FOOD_FACTS.with(QrAction.SEARCH_OPEN_FOOD_FACTS, text, QrActionHandler.searchFoodFacts))
        is ISBNParsedResult -> rows += ProductItem.SEARCH_BOOK.with(QrAction.SEARCH_BOOK, text, QrActionHandler.searchBook)
        else -> {}
    }
    // Copy, share and web search always close the list, in this order.
    rows += ProductItem.COPY.with(QrAction.COPY, text, QrActionHandler.copyText)
    rows += ProductItem.SHARE.with(QrAction.SHARE, text, QrActionHandler.shareText)
    rows += ProductItem.SEARCH.with(QrAction.SEARCH, text, QrActionHandler.searchDefaultEngine)
    return rows
}

/** Rows for the other result types, each with the actions its content allows. */
fun contentActions(context: Context, model: ResultModel): List<ProductItem> {
    val parsed = model.getParsedResult()
    // If nothing parsed, the raw text stands in for the display text.
    val text = parsed?.displayResult ?: model.rawValues
    val rows = ArrayList<ProductItem>()
    when (parsed) {
        is URIParsedResult -> rows += ProductItem.BROWSE.with(QrAction.BROWSE, parsed.uri, QrActionHandler.openBrowser)
        is WifiParsedResult -> rows += ProductItem.WIFI.with(QrAction.WIFI, parsed, QrActionHandler.connectWifi)
        is AddressBookParsedResult -> {
            rows += ProductItem.ADD_CONTACT.with(QrAction.ADD_CONTACT, parsed, QrActionHandler.addContact)
            // Only the first address gets a navigation row. There is none when the list is null or
            // empty.
            parsed.addresses?.firstOrNull()?.let {
                rows += ProductItem.NAVIGATION.with(QrAction.NAVIGATION, it, QrActionHandler.openNavigation)
            }
        }
        is EmailAddressParsedResult -> {
            rows += ProductItem.EMAIL.with(QrAction.EMAIL, parsed, QrActionHandler.sendEmail)
            rows += ProductItem.ADD_CONTACT.with(QrAction.ADD_CONTACT, parsed, QrActionHandler.addContact)
        }
        is SMSParsedResult -> rows += ProductItem.SMS.with(QrAction.SMS, parsed, QrActionHandler.sendSms)
        is TelParsedResult -> {
            // The number alone goes to dialling, while SMS gets the whole parsed result.
            rows += ProductItem.DIAL.with(QrAction.DIAL, parsed.number, QrActionHandler.dialNumber)
            rows += ProductItem.SMS.with(QrAction.SMS, parsed, QrActionHandler.sendSms)
        }
        is GeoParsedResult -> rows += ProductItem.GEO_POINT.with(QrAction.GEO_POINT, parsed, QrActionHandler.openGeoPoint)
        is CalendarParsedResult -> rows += ProductItem.EVENT.with(QrAction.EVENT, parsed, QrActionHandler.createCalendarEvent)
        else -> {}
    }
    // For Wi-Fi only a null password falls back to the SSID; an empty password copies as empty.
    val copied = if (parsed is WifiParsedResult) parsed.password ?: parsed.ssid else text
    rows += ProductItem.COPY.with(QrAction.COPY, copied, QrActionHandler.copyText)
    // Wi-Fi shares the whole parsed result; everything else shares the display text.
    rows += ProductItem.SHARE.with(QrAction.SHARE, if (parsed is WifiParsedResult) parsed else text, QrActionHandler.shareText)
    // Web search is offered only for unparsed, URI and plain-text results.
    if (parsed == null || parsed.type == ParsedResultType.URI || parsed.type == ParsedResultType.TEXT) {
        rows += ProductItem.SEARCH.with(QrAction.SEARCH, text, QrActionHandler.searchDefaultEngine)
    }
    return rows
}

/** Label / value rows of a parsed result for the result HTML. */
fun toDisplayPairs(parsed: ParsedResult): Array<Pair<String, String>> = when (parsed) {
    is WifiParsedResult -> arrayOf("SSID" to (parsed.ssid ?: ""), "Password" to (parsed.password ?: ""),
        "Type" to (parsed.networkEncryption ?: ""))
    is URIParsedResult -> arrayOf("URL" to parsed.uri)
    else -> arrayOf(parsed.type.name to parsed.displayResult)
}

/** Simple HTML table of the rows, escaped. */
fun buildResultHtml(context: Context, vararg rows: Pair<String, String>): String =
    rows.joinToString("", "<html><body style=\"margin:0\"><table>", "</table></body></html>") { (label, value) ->
        "<tr><td><b>" + TextUtils.htmlEncode(label) + "</b></td><td>" +
            TextUtils.htmlEncode(value).replace("\n", "<br>") + "</td></tr>"
    }
