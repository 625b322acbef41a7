package shared

import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.provider.Settings
import android.text.TextUtils
import android.widget.Toast
import app.ads.util.CommonUtils
import app.qrscan.action.ProductItem
import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.ParsedResult
import com.google.zxing.client.result.ParsedResultType
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.URIParsedResult
import com.google.zxing.client.result.WifiParsedResult
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel

// Action rows and result HTML of the result screen (activity and fragment).

private fun ProductItem.with(action: (Context) -> Unit): ProductItem = apply { this.action = action }

private fun Context.start(intent: Intent) = runCatching { startActivity(intent) }.onFailure {
    Toast.makeText(this, getString(R.string.no_app_for_action), Toast.LENGTH_SHORT).show()
}

private fun copyRow(text: String) = ProductItem.COPY.with { ctx ->
    val clipboard = ctx.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    clipboard.setPrimaryClip(ClipData.newPlainText(ctx.getString(R.string.result), text))
    Toast.makeText(ctx, ctx.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

private fun shareRow(text: String) = ProductItem.SHARE.with { CommonUtils.shareText(it, text, null) }

private fun searchRow(text: String) = ProductItem.SEARCH.with {
    it.start(Intent(Intent.ACTION_WEB_SEARCH).putExtra("query", text))
}

/** Rows for product codes, books and plain text: copy, share, web search. */
fun basicActions(model: ResultModel): List<ProductItem> {
    val text = model.rawValues
    return listOf(copyRow(text), shareRow(text), searchRow(text))
}

/** Rows for the other result types, each with the actions its content allows. */
fun contentActions(context: Context, model: ResultModel): List<ProductItem> {
    val parsed = model.getParsedResult()
    val text = parsed?.displayResult ?: model.rawValues
    val rows = ArrayList<ProductItem>()
    when (parsed) {
        is URIParsedResult -> rows += ProductItem.BROWSE.with { CommonUtils.openUrl(it, parsed.uri) }
        is WifiParsedResult -> rows += ProductItem.WIFI.with { it.start(Intent(Settings.ACTION_WIFI_SETTINGS)) }
        is AddressBookParsedResult -> rows += ProductItem.ADD_CONTACT.with {
            it.start(Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
                .putExtra(ContactsContract.Intents.Insert.NAME, parsed.names?.joinToString(" "))
                .putExtra(ContactsContract.Intents.Insert.PHONE, parsed.phoneNumbers?.firstOrNull())
                .putExtra(ContactsContract.Intents.Insert.EMAIL, parsed.emails?.firstOrNull())
                .putExtra(ContactsContract.Intents.Insert.COMPANY, parsed.org))
        }
        is EmailAddressParsedResult -> rows += ProductItem.EMAIL.with {
            it.start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (parsed.tos?.firstOrNull() ?: "")))
                .putExtra(Intent.EXTRA_SUBJECT, parsed.subject).putExtra(Intent.EXTRA_TEXT, parsed.body))
        }
        is SMSParsedResult -> rows += ProductItem.SMS.with {
            it.start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (parsed.numbers?.firstOrNull() ?: "")))
                .putExtra("sms_body", parsed.body))
        }
        is TelParsedResult -> rows += ProductItem.DIAL.with {
            it.start(Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + parsed.number)))
        }
        is GeoParsedResult -> rows += ProductItem.GEO_POINT.with {
            it.start(Intent(Intent.ACTION_VIEW, Uri.parse(parsed.geoURI)))
        }
        else -> {}
    }
    rows += copyRow(if (parsed is WifiParsedResult) parsed.password ?: parsed.ssid else text)
    rows += shareRow(text)
    if (parsed == null || parsed.type == ParsedResultType.URI || parsed.type == ParsedResultType.TEXT) rows += searchRow(text)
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
