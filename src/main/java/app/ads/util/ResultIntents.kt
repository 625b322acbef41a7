/*
 * Each helper starts an activity or shows a toast from the caller's Context. Intents go through
 * start, which catches any failure to launch, such as no app handling the intent, and shows
 * no_app_for_action instead. handleAd acts only when the context is an AppCompatActivity and the
 * user is not premium.
 */
package app.ads.util

import android.app.SearchManager
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.ContactsContract
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import app.ads2.AdConfigManager
import app.ads2.AdManager
import app.ads2.isPremiumUser
import com.google.zxing.client.result.WifiParsedResult
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

// Helpers of the result actions (QrActionHandler): the ad before an action, the Wi-Fi share
// lines, and the intents for contacts, clipboard, e-mail, SMS and web search.

private fun Context.start(intent: Intent) = runCatching { startActivity(intent) }.onFailure {
    // Runs for any exception thrown by startActivity, not only a missing handler.
    Toast.makeText(this, getString(R.string.no_app_for_action), Toast.LENGTH_SHORT).show()
}

/** Interstitial of the scan slot before an action; none for premium users or outside an activity. */
@Suppress("UNUSED_PARAMETER")
fun Context.handleAd(force: Boolean) {
    // An application or service context returns here without showing anything.
    val activity = this as? AppCompatActivity ?: return
    if (isPremiumUser()) return
    AdManager.showAd(AdManager.instance, activity, AdConfigManager.INTER_AD_QR_SCAN, null, null, null, null, 0)
}

/** Label resource and value of each shared Wi-Fi line. */
fun toLines(wifi: WifiParsedResult): List<Pair<Int, String>> =
    listOf(R.string.ssid_ to (wifi.ssid ?: ""), R.string.password to (wifi.password ?: ""))

/**
 * Opens the system insert-contact screen with the given fields prefilled.
 */
fun addContact(context: Context, name: String?, phones: Array<String>?, email: String?,
               address: String?, org: String?, title: String?) {
    val intent = Intent(Intent.ACTION_INSERT, ContactsContract.Contacts.CONTENT_URI)
        .putExtra(ContactsContract.Intents.Insert.NAME, name)
        .putExtra(ContactsContract.Intents.Insert.EMAIL, email)
        .putExtra(ContactsContract.Intents.Insert.POSTAL, address)
        .putExtra(ContactsContract.Intents.Insert.COMPANY, org)
        .putExtra(ContactsContract.Intents.Insert.JOB_TITLE, title)
    val phoneKeys = listOf(ContactsContract.Intents.Insert.PHONE,
        ContactsContract.Intents.Insert.SECONDARY_PHONE, ContactsContract.Intents.Insert.TERTIARY_PHONE)
    // zip stops at the shorter list, so at most three phones are used, and a null array adds none;
    // two phones fill PHONE and SECONDARY_PHONE.
    phoneKeys.zip(phones.orEmpty()).forEach { (key, phone) -> intent.putExtra(key, phone) }
    context.start(intent)
}

fun copyText(context: Context, text: String) {
    val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
    // The clip is labelled with the result string; the text is what gets pasted.
    clipboard.setPrimaryClip(ClipData.newPlainText(context.getString(R.string.result), text))
    Toast.makeText(context, context.getString(R.string.copied), Toast.LENGTH_SHORT).show()
}

/**
 * A null recipient gives a bare mailto: URI, so no address is filled in.
 */
fun sendEmail(context: Context, to: String? = null, subject: String? = null, body: String? = null) =
    context.start(Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:" + (to ?: "")))
        .putExtra(Intent.EXTRA_SUBJECT, subject).putExtra(Intent.EXTRA_TEXT, body))

/**
 * sms_body is the extra SMS apps read for the message text; a null number gives smsto: with no
 * recipient.
 */
fun sendSms(context: Context, number: String?, body: String?) =
    context.start(Intent(Intent.ACTION_SENDTO, Uri.parse("smsto:" + (number ?: ""))).putExtra("sms_body", body))

/**
 * Asks a search app to run the query; with none installed, start shows the toast.
 */
fun webSearch(context: Context, query: String) =
    context.start(Intent(Intent.ACTION_WEB_SEARCH).putExtra(SearchManager.QUERY, query))
