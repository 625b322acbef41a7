/*
 * Runs the follow-up action for a scanned code. Each enum constant is a (Context) -> Unit that
 * reads its payload from one QrAction entry, checks the payload's type with `is` or `as?`, and
 * quietly does nothing when the value is null or of another type. A matching payload is passed to
 * a helper, or turned into an Intent and started. The caller must store the payload in the right
 * QrAction entry before invoking the constant, because nothing is passed in except the Context.
 * Several entries call handleAd(false) first, and the others never call it.
 */
package app.qrscan.action

import android.app.AlertDialog
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.os.Build
import android.util.Log
import android.provider.CalendarContract
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.databinding.DlgWifiConnectBinding

import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.SMSParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.TextParsedResult
import com.google.zxing.client.result.WifiParsedResult

import app.ads.util.handleAd
import app.ads.util.CommonUtils
import app.ads.util.addContact
import app.ads.util.copyText
import app.ads.util.sendEmail
import app.ads.util.sendSms
import app.ads.util.webSearch
import app.ads.util.toLines

import java.net.URLEncoder

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

// One action per scanned-result type; each reads its payload from the matching QrAction entry.
enum class QrActionHandler(val actionType: Int) : (Context) -> Unit {
    /**
     * Opens the YOUTUBE payload through CommonUtils.openSocialLink. openSpotify, openPlayStore and
     * openTikTok below follow the same pattern with their own QrAction entries.
     */
    openYoutube(0) {
        override fun invoke(context: Context) {
            val value = QrAction.YOUTUBE.value
            value?.let {
                // let is inline, so this return leaves invoke itself, not just the lambda: a
                // non-String payload ends the action without opening anything.
                val link = value as? String ?: return
                CommonUtils.openSocialLink(context, link)
            }
        }
    },
    openSpotify(1) {
        override fun invoke(context: Context) {
            val value = QrAction.SPOTIFY.value
            value?.let {
                val link = value as? String ?: return
                CommonUtils.openSocialLink(context, link)
            }
        }
    },
    openPlayStore(2) {
        override fun invoke(context: Context) {
            val value = QrAction.PLAYSTORE.value
            value?.let {
                val link = value as? String ?: return
                CommonUtils.openSocialLink(context, link)
            }
        }
    },

    openTikTok(3) {
        override fun invoke(context: Context) {
            val value = QrAction.TIKTOK.value
            value?.let {
                val link = value as? String ?: return
                CommonUtils.openSocialLink(context, link)
            }
        }
    },
    /**
     * Works in two ways depending on the API level. On API 29 (Q) and above it shows a dialog with
     * the SSID and password to copy, plus a button to the system Wi-Fi panel. Below that it adds
     * and enables the network directly.
     */
    connectWifi(4) {
        override fun invoke(context: Context) {
            // The ad call comes before any payload check, so it still runs when the WIFI value is
            // missing, is not a WifiParsedResult, or has no SSID.
            context.handleAd(false)
            val value = QrAction.WIFI.value
            value?.let {
                val wifiResult = it as? WifiParsedResult ?: return
                val ssid = wifiResult.ssid ?: return
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val binding = DlgWifiConnectBinding.inflate(LayoutInflater.from(context))
                    val btnCancel = binding.btnCancelWifi
                    val btnWifiSettings = binding.btnWifiSetting
                    val groupPassword = binding.groupPassword
                    val btnCopyPassword = binding.ibCopyPassword
                    val btnCopySsid = binding.ibCopySsid
                    val etPassword = binding.tilPassword
                    val etSsid = binding.tilSsid

                    // The dialog is created before any listener is attached, so the cancel
                    // button's listener can capture it and dismiss it.
                    val wifiDialog = AlertDialog
                        .Builder(ContextThemeWrapper(context, R.style.DialogSheet))
                        .setView(binding.root)
                        .create()


                    // The copy button copies the parsed ssid captured here, not whatever the field
                    // holds at the moment it is clicked.
                    etSsid.setText(ssid)
                    btnCopySsid.setOnClickListener {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip =
                            ClipData.newPlainText(context.getString(R.string.ssid_), ssid)
                        clipboard.setPrimaryClip(clip)
                    }
                    // The password row is made visible only when the payload has a password.
                    // Otherwise the group keeps the visibility set by the layout.
                    wifiResult.password?.let {
                        etPassword.setText(it)
                        groupPassword.visibility = View.VISIBLE
                        // The click parameter is named `_` so that `it` still means the password
                        // string from the enclosing let, and that string is what gets copied.
                        btnCopyPassword.setOnClickListener { _ ->
                            val clipboard =
                                context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                            val clip =
                                ClipData.newPlainText(
                                    context.getString(R.string.password),
                                    it
                                )
                            clipboard.setPrimaryClip(clip)
                        }
                    }
                    btnWifiSettings.setOnClickListener {
                        // Settings.Panel.ACTION_WIFI exists only from API 29, which is why this
                        // button lives in the Q branch. The startActivity call has no catch around
                        // it.
                        context.startActivity(Intent(Settings.Panel.ACTION_WIFI))
                    }
                    btnCancel.setOnClickListener {
                        wifiDialog.dismiss()
                    }
                    wifiDialog.show()
                } else {
                    // The pre-Q path runs in a new coroutine scope on the IO dispatcher. It gives
                    // no result or feedback to the user.
                    CoroutineScope(Dispatchers.IO).launch {
                        val wifiConfiguration = WifiConfiguration()
                        // WifiConfiguration wants the SSID in double quotes, so Home is stored as
                        // "Home". The pre-shared key below is quoted the same way.
                        wifiConfiguration.SSID = String.format("\"%s\"", ssid)
                        // A null password sets up an open network with KeyMgmt.NONE. An empty
                        // password string is not null, so it takes the pre-shared-key branch and
                        // becomes just two quote characters.
                        if (wifiResult.password == null) {
                            wifiConfiguration.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
                        } else {
                            wifiConfiguration.preSharedKey = String.format("\"%s\"", wifiResult.password)
                        }

                        val wifiManager =
                            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        // The network id returned by addNetwork is what links the new
                        // configuration to the enableNetwork call on the next line.
                        val ownwifinetid = wifiManager.addNetwork(wifiConfiguration)
                        wifiManager.enableNetwork(ownwifinetid, true)
                    }
                }
            }
        }
    },
    /**
     * Opens a calendar insert screen filled in from a CalendarParsedResult: start, end, title,
     * location and description.
     */
    createCalendarEvent(5) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val value = QrAction.EVENT.value
            value?.let {
                val calendarIt = it as? CalendarParsedResult ?: return
                // A negative endTimestamp falls back to the start time. For example, start 1000
                // and end -1 is sent as an event that begins and ends at 1000.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarIt.startTimestamp)
                    .putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        if (calendarIt.endTimestamp >= 0) calendarIt.endTimestamp else calendarIt.startTimestamp
                    )
                    .putExtra(CalendarContract.Events.TITLE, calendarIt.summary)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarIt.location)
                    .putExtra(CalendarContract.Events.DESCRIPTION, calendarIt.description)
                try {
                    try {
                        // The flag is added to the intent before the first attempt, so it is still
                        // set when the same intent is retried with ACTION_EDIT.
                        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                        context.startActivity(intent)
                    } catch (e: ActivityNotFoundException) {
                        Log.w("QrActionHandler", e)
                        // This retries with ACTION_EDIT; when that fails too, the outer catch
                        // shows the message.
                        intent.action = Intent.ACTION_EDIT
                        context.startActivity(intent)
                    }
                } catch (e: Exception) {
                    Log.w("QrActionHandler", e)
                    Toast.makeText(
                        context,
                        context.getString(R.string.no_app_for_action),
                        Toast.LENGTH_LONG
                    )
                        .show()
                }
            }
        }
    },
    sendSms(6) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val value = QrAction.SMS.value
            // Only these three payload types are handled. An SMSParsedResult with no numbers
            // passes null as the number.
            when (value) {
                is SMSParsedResult -> {
                    // numbers is an array, and only its first entry is used, so any other numbers
                    // in the code are dropped.
                    sendSms(context, value.numbers.firstOrNull(), value.body)
                }
                is TelParsedResult -> {
                    // A phone-number payload opens the SMS helper with that number and an empty
                    // body. A plain String below is used as the body with no number.
                    sendSms(context, value.number, "")
                }
                is String -> {
                    sendSms(context, null, value)
                }
            }
        }
    },
    /**
     * Copies a String payload through the copyText helper. This entry makes no ad call.
     */
    copyText(7) {
        override fun invoke(context: Context) {
            QrAction.COPY.value?.let {
                val text = it as? String ?: return
                copyText(context, text)
            }
        }
    },
    /**
     * Shares a String payload as it is. A WifiParsedResult is first turned into labelled text, and
     * any other payload type is ignored.
     */
    shareText(8) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val action = QrAction.SHARE
            val value = action.value
            if (value is String) {
                CommonUtils.shareText(context, value, action.subject)
            } else if (value is WifiParsedResult) {

                // toLines gives pairs of a string resource id and a value. Each pair becomes
                // "Label: value", and the lines are joined with newlines, so the SSID pair reads
                // as the resolved SSID label, a colon, then the network name.
                val text = toLines(value).joinToString("\n") { (label, content) ->
                    context.getString(label) + ": " + content
                }
                CommonUtils.shareText(context, text, action.subject)
            }
        }
    },
    /**
     * Chooses the search engine from the "first_search_engine" key in the "prefName" preferences,
     * with "Device default" as the fallback. Names are matched exactly, and a stored name that
     * matches no branch runs no search.
     */
    searchDefaultEngine(9) {
        override fun invoke(context: Context) {
            QrAction.SEARCH.value?.let { searchQuery ->
                val searchQueryString = searchQuery as? String ?: return
                val pref = context.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                val defaultEngine = pref.getString("first_search_engine", "Device default")

                when {
                    // "Google" and "Device default" both go to the webSearch helper. Every other
                    // engine gets a URL built here and opened with CommonUtils.openUrl.
                    defaultEngine == "Google" -> {
                        webSearch(context, searchQueryString)
                    }
                    defaultEngine == "Bing" -> {
                        // URLEncoder does form encoding in UTF-8: "red shoes" becomes red+shoes
                        // and "a&b" becomes a%26b, so the query cannot break the URL's parameters.
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.bing.com/search?q=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Yahoo!" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.yahoo.com/search?p=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Baidu" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.baidu.com/s?wd=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Ask.com" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.ask.com/web?q=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Yandex" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.yandex.com/search/touch/?text=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "DuckDuckGo" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.duckduckgo.com/?q=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Ecosia" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.ecosia.org/search?q=$query").toString()
                        CommonUtils.openUrl(context, uri)
                    }
                    defaultEngine == "Device default" -> {
                        webSearch(context, searchQueryString)
                    }
                }
            }
        }
    },
    /**
     * ACTION_DIAL opens the dialer with the number already filled in and does not place the call.
     * A non-String payload does nothing.
     */
    dialNumber(10) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.DIAL.value?.let { it ->
                val number = it as? String
                number?.let {
                    runCatching {
                        // The number goes into the tel: URI without encoding. runCatching turns a
                        // startActivity failure, such as having no dialer, into a log warning.
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$number")
                        )
                        context.startActivity(intent)

                    }.onFailure { throwable ->
                        Log.w("QrActionHandler", throwable)
                    }
                }
            }
        }
    },
    /**
     * Looks up a book by placing the encoded payload right after "isbn" in the vid parameter. For
     * example, 9780306406157 gives vid=isbn9780306406157.
     */
    searchBook(11) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_BOOK.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://books.google.com/books?vid=isbn$query").toString()
                CommonUtils.openUrl(context, uri)
            }
        }
    },
    /**
     * Opens an Amazon search with the encoded payload as keywords. The eBay, Walmart and Open Food
     * Facts entries below put the encoded payload into their own URL formats.
     */
    searchAmazon(12) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_AMAZON.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri =
                    Uri.parse("https://www.amazon.com/s/?keywords=$query&language=&tag=AMAZON_ASSOCIATE_TAG").toString()
                CommonUtils.openUrl(context, uri)
            }
        }
    },

    searchEbay(13) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_EBAY.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://www.ebay.com/sch/i.html/?_nkw=$query").toString()
                CommonUtils.openUrl(context, uri)
            }
        }
    },
    searchWalmart(14) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_WALMART.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://www.walmart.com/ip/seort/$query").toString()
                CommonUtils.openUrl(context, uri)
            }
        }
    },
    /**
     * Here the encoded payload is a path segment rather than a query parameter, so it names the
     * product page directly.
     */
    searchFoodFacts(15) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_OPEN_FOOD_FACTS.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://world.openfoodfacts.org/product/$query").toString()
                CommonUtils.openUrl(context, uri)
            }
        }
    },
    /**
     * Unlike the other search entries, this payload is opened as it is, so it must already be a
     * complete URL.
     */
    searchUpc(16) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_UPC.value?.let { value ->
                val uri = value as? String ?: return
                CommonUtils.openUrl(context, uri)
            }
        }
    },
    /**
     * Opens a maps app through a geo: URI. A non-String payload leaves location null, so the
     * runCatching block does nothing.
     */
    openNavigation(17) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.NAVIGATION.value?.let {
                val location = it as? String
                runCatching {
                    location?.let { loc ->
                        val intentUri = Uri.parse("geo:0,0?q=" + Uri.encode(loc))
                        val mapIntent = Intent(Intent.ACTION_VIEW, intentUri)
                        context.startActivity(mapIntent)

                    }
                }.onFailure { throwable ->
                    Log.w("QrActionHandler", throwable)
                }
            }
        }
    },

    /**
     * Shows a GeoParsedResult as a map pin. For latitude 48.85 and longitude 2.35 the URL reads
     * q=loc:48.85,2.35 (Get Here)&z=12.
     */
    openGeoPoint(18) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.GEO_POINT.value?.let {
                val geo = it as? GeoParsedResult
                geo?.let { geoPoint ->
                    runCatching {
                        val gmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" +
                                "${geoPoint.latitude},${geoPoint.longitude}" + " (" + "Get Here" + ")&z=12")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmIntentUri).apply {
                            // The intent is pinned to the Maps package only when isAppInstalled returns
                            // true for that package name; otherwise any app that handles the URL
                            // may open it.
                            if (CommonUtils.isAppInstalled(context, "com.google.android.apps.maps")) {
                                setPackage("com.google.android.apps.maps")
                            }
                        }

                        // resolveActivity checks for an app that handles the intent, so the user
                        // sees a toast instead of the activity launch failing.
                        if (mapIntent.resolveActivity(context.packageManager) != null)
                            context.startActivity(mapIntent)
                        else
                            Toast.makeText(
                                context,
                                "Please Install Google Maps app!",
                                Toast.LENGTH_SHORT
                            ).show()
                    }.onFailure { throwable ->
                        Log.w("QrActionHandler", throwable)
                    }
                }
            }
        }
    },
    /**
     * Unlike most entries, the ad call happens only inside the two matched branches, so any other
     * payload type does nothing and makes no ad call.
     */
    addContact(19) {
        override fun invoke(context: Context) {
            QrAction.ADD_CONTACT.value?.let {
                when (it) {
                    is AddressBookParsedResult -> {
                        context.handleAd(false)

                        // Names are joined with spaces, so ["Ann", "Lee"] becomes "Ann Lee", and
                        // null names stay null. All phone numbers are passed, but only the first
                        // email and the first address.
                        val names = it.names?.joinToString(" ")
                        addContact(
                            context,
                            names,
                            it.phoneNumbers,
                            it.emails?.firstOrNull(),
                            it.addresses?.firstOrNull(),
                            it.org,
                            it.title
                        )
                    }
                    is EmailAddressParsedResult -> {
                        context.handleAd(false)

                        // The address is taken from the first To entry, then the first CC entry,
                        // then the first BCC entry. If none exist, null is passed and the contact
                        // gets no email.
                        val email: String? = it.tos?.firstOrNull() ?: it.getCCs()?.firstOrNull()
                        ?: it.getBCCs()?.firstOrNull()
                        addContact(context, null, null, email, null, null, null)
                    }
                }
            }
        }
    },
    /**
     * Opens an email composer for four payload types. The ad call runs first, even for a missing
     * or unmatched payload.
     */
    sendEmail(20) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.EMAIL.value?.let {
                when (it) {
                    is EmailAddressParsedResult -> {
                        // Uses the same To, CC, BCC order as addContact, but falls back to an
                        // empty string instead of null. Subject and body also become empty strings
                        // when they are missing.
                        val email: String = it.tos?.firstOrNull()
                            ?: it.getCCs()?.firstOrNull()
                            ?: it.getBCCs()?.firstOrNull()
                            ?: ""
                        sendEmail(context, email, it.subject ?: "", it.body ?: "")
                    }
                    is CalendarParsedResult -> {
                        // A calendar payload becomes a message with no recipient: the event
                        // summary is the subject and the whole display text is the body.
                        sendEmail(context, subject = it.summary ?: "", body = it.displayResult)
                    }
                    is TextParsedResult -> {
                        sendEmail(context, body = it.text)
                    }
                    is String -> {
                        // A plain String is passed in the same position as the address on the
                        // EmailAddressParsedResult branch above.
                        sendEmail(context, it)
                    }
                }
            }
        }
    },
    /**
     * Opens a String payload as a URL. The entries below open their String payloads as social
     * links. None of them make an ad call, and any other payload type is ignored.
     */
    openBrowser(21) {
        override fun invoke(context: Context) {
            val action = QrAction.BROWSE.value
            if (action is String) {
                CommonUtils.openUrl(context, action)
            }
        }
    },
    openFacebook(22) {
        override fun invoke(context: Context) {
            val action = QrAction.FACEBOOK.value
            if (action is String) {
                CommonUtils.openSocialLink(context, action)
            }
        }
    },
    openWhatsapp(23) {
        override fun invoke(context: Context) {
            val action = QrAction.WHATSAPP.value
            if (action is String) {
                CommonUtils.openSocialLink(context, action)
            }
        }
    },
    openViber(24) {
        override fun invoke(context: Context) {
            val action = QrAction.VIBER.value
            if (action is String) {
                CommonUtils.openSocialLink(context, action)
            }
        }
    },
    openInstagram(25) {
        override fun invoke(context: Context) {
            val action = QrAction.INSTAGRAM.value
            if (action is String) {
                CommonUtils.openSocialLink(context, action)
            }
        }
    },
    openTwitter(26) {
        override fun invoke(context: Context) {
            val action = QrAction.TWITTER.value
            if (action is String) {
                CommonUtils.openSocialLink(context, action)
            }
        }
    };
}
