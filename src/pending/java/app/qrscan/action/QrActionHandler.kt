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
import android.provider.CalendarContract
import android.provider.Settings
import android.view.ContextThemeWrapper
import android.view.LayoutInflater
import android.view.View
import android.widget.Toast

import com.google.android.gms.internal.ads.tv0
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.databinding.DlgWifiConnectBinding

import com.google.zxing.client.result.AddressBookParsedResult
import com.google.zxing.client.result.CalendarParsedResult
import com.google.zxing.client.result.EmailAddressParsedResult
import com.google.zxing.client.result.GeoParsedResult
import com.google.zxing.client.result.SmsParsedResult
import com.google.zxing.client.result.TelParsedResult
import com.google.zxing.client.result.TextParsedResult
import com.google.zxing.client.result.WifiParsedResult

import dispatch.IoDispatcher

import app.ads.util.handleAd
import app.ads.util.openSocialLink
import app.ads.util.openUrl
import app.ads.util.shareText
import app.ads.util.startCoroutine
import app.ads.util.toLines

import java.net.URLEncoder

import logging.ErrorLogger

// One action per scanned-result type; each reads its payload from the matching QrAction entry.
enum class QrActionHandler(val actionType: Int) : (Context) -> Unit {
    /**
     * actionType runs 0 to 26 in declaration order, so each value equals the entry's ordinal;
     * reordering or inserting entries breaks that match.
     */
    openYoutube(0) {
        override fun invoke(context: Context) {
            val value = QrAction.YOUTUBE.value
            value?.let {
                // This return leaves invoke itself, because let is inline, so a payload that is
                // not a String does nothing.
                val link = value as? String ?: return
                context.openSocialLink(link)
            }
        }
    },
    openSpotify(1) {
        override fun invoke(context: Context) {
            val value = QrAction.SPOTIFY.value
            value?.let {
                val link = value as? String ?: return
                context.openSocialLink(link)
            }
        }
    },
    openPlayStore(2) {
        override fun invoke(context: Context) {
            val value = QrAction.PLAYSTORE.value
            value?.let {
                val link = value as? String ?: return
                context.openSocialLink(link)
            }
        }
    },

    openTikTok(3) {
        override fun invoke(context: Context) {
            val value = QrAction.TIKTOK.value
            value?.let {
                val link = value as? String ?: return
                context.openSocialLink(link)
            }
        }
    },
    connectWifi(4) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val value = QrAction.WIFI.value
            value?.let {
                val wifiResult = it as? WifiParsedResult ?: return
                val ssid = wifiResult.b ?: return
                // From Android 10 (API 29), addNetwork and enableNetwork are deprecated and no
                // longer connect for ordinary apps. This branch instead shows the credentials with
                // copy buttons and a shortcut to the Wi-Fi panel, which exists only from API 29.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {

                    val binding = DlgWifiConnectBinding.inflate(LayoutInflater.from(context))
                    val btnCancel = binding.btnCancelWifi
                    val btnWifiSettings = binding.btnWifiSetting
                    val groupPassword = binding.groupPassword
                    val btnCopyPassword = binding.ibCopyPassword
                    val btnCopySsid = binding.ibCopySsid
                    val etPassword = binding.tilPassword
                    val etSsid = binding.tilSsid

                    // The ContextThemeWrapper applies the DialogSheet style to the dialog without
                    // changing the caller's context.
                    val wifiDialog = AlertDialog
                        .Builder(ContextThemeWrapper(context, R.style.DialogSheet))
                        .setView(binding.root)
                        .create()


                    etSsid.setText(ssid)
                    btnCopySsid.setOnClickListener {
                        val clipboard =
                            context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
                        val clip =
                            ClipData.newPlainText(context.getString(R.string.ssid_), ssid)
                        clipboard.setPrimaryClip(clip)
                    }
                    // The password row is made visible only when the payload carries a password
                    // value.
                    wifiResult.d?.let {
                        etPassword.setText(it)
                        groupPassword.visibility = View.VISIBLE
                        // The click parameter is named _ so that it inside this block still refers
                        // to the password.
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
                        // Settings.Panel.ACTION_WIFI is an API 29 constant, which is why it
                        // appears only inside the Q branch.
                        context.startActivity(Intent(Settings.Panel.ACTION_WIFI))
                    }
                    btnCancel.setOnClickListener {
                        wifiDialog.dismiss()
                    }
                    wifiDialog.show()
                } else {
                    // Before Android 10 the network is added and enabled directly, off the main
                    // thread.
                    startCoroutine(IoDispatcher.dispatcher) {
                        val wifiConfiguration = WifiConfiguration()
                        // WifiConfiguration expects quoted strings for text SSIDs and keys, e.g.
                        // MyNet becomes "MyNet" with the quote characters included.
                        wifiConfiguration.SSID = String.format("\"%s\"", ssid)
                        wifiConfiguration.preSharedKey = String.format("\"%s\"", wifiResult.d)

                        val wifiManager =
                            context.getSystemService(Context.WIFI_SERVICE) as WifiManager
                        val ownwifinetid = wifiManager.addNetwork(wifiConfiguration)
                        // Passing true as the second argument disables the other configured
                        // networks, so the device tries to join this one.
                        wifiManager.enableNetwork(ownwifinetid, true)
                    }
                }
            }
        }
    },
    createCalendarEvent(5) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val value = QrAction.EVENT.value
            value?.let {
                val calendarIt = it as? CalendarParsedResult ?: return
                // A negative end value is replaced by the begin value, so the event starts and
                // ends at the same instant.
                val intent = Intent(Intent.ACTION_INSERT)
                    .setType("vnd.android.cursor.item/event")
                    .putExtra(CalendarContract.EXTRA_EVENT_BEGIN_TIME, calendarIt.c)
                    .putExtra(
                        CalendarContract.EXTRA_EVENT_END_TIME,
                        if (calendarIt.e >= 0) calendarIt.e else calendarIt.c
                    )
                    .putExtra(CalendarContract.Events.TITLE, calendarIt.b)
                    .putExtra(CalendarContract.Events.EVENT_LOCATION, calendarIt.g)
                    .putExtra(CalendarContract.Events.DESCRIPTION, calendarIt.j)
                try {
                    // FLAG_ACTIVITY_NEW_DOCUMENT opens the calendar screen as its own entry in
                    // recents.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_DOCUMENT)
                    context.startActivity(intent)
                } catch (e: ActivityNotFoundException) {
                    e.toString()
                    ErrorLogger.log()
                    // This retries with ACTION_EDIT. An exception thrown inside this catch is not
                    // handled by the next catch clause and propagates to the caller.
                    intent.action = Intent.ACTION_EDIT
                    context.startActivity(intent)
                } catch (e: Exception) {
                    e.toString()
                    ErrorLogger.log()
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
            // Only these three payload types are handled. An SmsParsedResult with no numbers
            // passes null as the number.
            when (value) {
                is SmsParsedResult -> {
                    tv0.g(context, value.numbers.firstOrNull(), value.d)
                }
                is TelParsedResult -> {
                    tv0.g(context, value.b, "")
                }
                is String -> {
                    tv0.g(context, null, value)
                }
            }
        }
    },
    copyText(7) {
        override fun invoke(context: Context) {
            QrAction.COPY.value?.let {
                val text = it as? String ?: return
                tv0.b(context, text)
            }
        }
    },
    shareText(8) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            val action = QrAction.SHARE
            val value = action.value
            // Only String and WifiParsedResult payloads are shared; anything else does nothing.
            if (value is String) {
                context.shareText(value, action.subject)
            } else if (value is WifiParsedResult) {

                // Each line reads label, colon, content. A label resolving to "Network" with
                // content Home gives "Network: Home", and lines are joined with newlines.
                val text = toLines(value).joinToString("\n") { (label, content) ->
                    context.getString(label) + ": " + content
                }
                context.shareText(text, action.subject)
            }
        }
    },
    searchDefaultEngine(9) {
        override fun invoke(context: Context) {
            QrAction.SEARCH.value?.let { searchQuery ->
                val searchQueryString = searchQuery as? String ?: return
                val pref = context.getSharedPreferences("prefName", Context.MODE_PRIVATE)
                // When the key is missing, the default "Device default" is used, which takes the
                // same path as "Google". A stored value matching none of the branches opens
                // nothing.
                val defaultEngine = pref.getString("first_search_engine", "Device default")

                when {
                    defaultEngine == "Google" -> {
                        tv0.f(context, searchQueryString)
                    }
                    defaultEngine == "Bing" -> {
                        // URLEncoder uses form encoding: "red shoes & socks" becomes
                        // "red+shoes+%26+socks", so the query cannot break the URL.
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.bing.com/search?q=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Yahoo!" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.yahoo.com/search?p=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Baidu" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.baidu.com/s?wd=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Ask.com" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.ask.com/web?q=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Yandex" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.yandex.com/search/touch/?text=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "DuckDuckGo" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.duckduckgo.com/?q=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Ecosia" -> {
                        val query = URLEncoder.encode(searchQueryString, "UTF-8")
                        val uri = Uri.parse("http://www.ecosia.org/search?q=$query").toString()
                        context.openUrl(uri)
                    }
                    defaultEngine == "Device default" -> {
                        tv0.f(context, searchQueryString)
                    }
                }
            }
        }
    },
    dialNumber(10) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            // ACTION_DIAL only fills in the dialer and needs no call permission. runCatching
            // covers a device with no dialer.
            QrAction.DIAL.value?.let { it ->
                val number = it as? String
                number?.let {
                    runCatching {
                        val intent = Intent(
                            Intent.ACTION_DIAL,
                            Uri.parse("tel:$number")
                        )
                        context.startActivity(intent)

                    }.onFailure { throwable ->
                        throwable.toString()
                        ErrorLogger.log()
                    }
                }
            }
        }
    },
    searchBook(11) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_BOOK.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                // The encoded text follows "isbn" directly, e.g. 9780306406157 gives
                // vid=isbn9780306406157.
                val uri = Uri.parse("https://books.google.com/books?vid=isbn$query").toString()
                context.openUrl(uri)
            }
        }
    },
    searchAmazon(12) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_AMAZON.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri =
                    Uri.parse("https://www.amazon.com/s/?keywords=$query&language=&tag=AMAZON_ASSOCIATE_TAG").toString()
                context.openUrl(uri)
            }
        }
    },

    searchEbay(13) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_EBAY.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://www.ebay.com/sch/i.html/?_nkw=$query").toString()
                context.openUrl(uri)
            }
        }
    },
    searchWalmart(14) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_WALMART.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://www.walmart.com/ip/seort/$query").toString()
                context.openUrl(uri)
            }
        }
    },
    searchFoodFacts(15) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_OPEN_FOOD_FACTS.value?.let { value ->
                val q = value as? String ?: return
                val query = URLEncoder.encode(q, "UTF-8")
                val uri = Uri.parse("https://world.openfoodfacts.org/product/$query").toString()
                context.openUrl(uri)
            }
        }
    },
    searchUpc(16) {
        override fun invoke(context: Context) {
            QrAction.SEARCH_UPC.value?.let { value ->
                val uri = value as? String ?: return
                context.openUrl(uri)
            }
        }
    },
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
                    throwable.toString()
                    ErrorLogger.log()
                }
            }
        }
    },

    openGeoPoint(18) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.GEO_POINT.value?.let {
                val geo = it as? GeoParsedResult
                geo?.let { geoPoint ->
                    runCatching {
                        // With values 40.7 and -74.0 this builds maps?q=loc:40.7,-74.0 (Get
                        // Here)&z=12.
                        val gmIntentUri = Uri.parse("http://maps.google.com/maps?q=loc:" +
                                "${geoPoint.b},${geoPoint.c}" + " (" + "Get Here" + ")&z=12")
                        val mapIntent = Intent(Intent.ACTION_VIEW, gmIntentUri).apply {
                            // The intent is pinned to the Maps package only when tv0.e returns
                            // true for that package name; otherwise any app that handles the URL
                            // may open it.
                            if (tv0.e(context, "com.google.android.apps.maps")) {
                                setPackage("com.google.android.apps.maps")
                            }
                        }

                        // Checking resolveActivity first shows a toast instead of throwing
                        // ActivityNotFoundException when nothing can open the URL.
                        if (mapIntent.resolveActivity(context.packageManager) != null)
                            context.startActivity(mapIntent)
                        else
                            Toast.makeText(
                                context,
                                "Please Install Google Maps app!",
                                Toast.LENGTH_SHORT
                            ).show()
                    }.onFailure { throwable ->
                        throwable.toString()
                        ErrorLogger.log()
                    }
                }
            }
        }
    },
    addContact(19) {
        override fun invoke(context: Context) {
            QrAction.ADD_CONTACT.value?.let {
                // handleAd is called only for the two handled payload types, unlike most entries,
                // which call it before reading the payload.
                when (it) {
                    is AddressBookParsedResult -> {
                        context.handleAd(false)

                        // Name parts are joined with single spaces, e.g. ["Ana", "Lee"] gives "Ana
                        // Lee".
                        val names = it.names.joinToString(" ")
                        tv0.a(
                            context,
                            names,
                            it.e,
                            it.f?.firstOrNull(),
                            it.i?.firstOrNull(),
                            it.j,
                            it.l
                        )
                    }
                    is EmailAddressParsedResult -> {
                        context.handleAd(false)

                        // The first address is taken from to, then cc, then bcc. email is null
                        // when all three lists are empty.
                        val email: String? = it.tos.firstOrNull() ?: it.getCCs().firstOrNull()
                        ?: it.getBCCs().firstOrNull()
                        tv0.a(context, null, null, email, null, null, null)
                    }
                }
            }
        }
    },
    sendEmail(20) {
        override fun invoke(context: Context) {
            context.handleAd(false)
            QrAction.EMAIL.value?.let {
                when (it) {
                    is EmailAddressParsedResult -> {
                        // Same order as in addContact, but falls back to an empty string so a
                        // non-null value is always passed.
                        val email: String = it.tos.firstOrNull()
                            ?: it.getCCs().firstOrNull()
                            ?: it.getBCCs().firstOrNull()
                            ?: ""
                        tv0.c(context, email, it.e ?: "", it.f ?: "")
                    }
                    is CalendarParsedResult -> {
                        // The last argument differs by payload type: 1 for calendar, 3 for text
                        // and 6 for a plain String.
                        tv0.d(context, null, it.b ?: "", it.displayResult, 1)
                    }
                    is TextParsedResult -> {
                        tv0.d(context, null, null, it.text, 3)
                    }
                    is String -> {
                        tv0.d(context, it, null, null, 6)
                    }
                }
            }
        }
    },
    openBrowser(21) {
        override fun invoke(context: Context) {
            val action = QrAction.BROWSE.value
            if (action is String) {
                context.openUrl(action)
            }
        }
    },
    openFacebook(22) {
        override fun invoke(context: Context) {
            val action = QrAction.FACEBOOK.value
            if (action is String) {
                context.openSocialLink(action)
            }
        }
    },
    openWhatsapp(23) {
        override fun invoke(context: Context) {
            val action = QrAction.WHATSAPP.value
            if (action is String) {
                context.openSocialLink(action)
            }
        }
    },
    openViber(24) {
        override fun invoke(context: Context) {
            val action = QrAction.VIBER.value
            if (action is String) {
                context.openSocialLink(action)
            }
        }
    },
    openInstagram(25) {
        override fun invoke(context: Context) {
            val action = QrAction.INSTAGRAM.value
            if (action is String) {
                context.openSocialLink(action)
            }
        }
    },
    openTwitter(26) {
        override fun invoke(context: Context) {
            val action = QrAction.TWITTER.value
            if (action is String) {
                context.openSocialLink(action)
            }
        }
    };
}
