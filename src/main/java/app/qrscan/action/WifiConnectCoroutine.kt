/*
 * Joins the device to the Wi-Fi network named by ssid, using the password from credentials. Below
 * Android Q it builds a WifiConfiguration, adds it through WifiManager, enables it and reconnects.
 * On Q and later it submits a network suggestion and registers a receiver for the post-connection
 * broadcast. The companion holds the receiver last registered, so a later call from any instance
 * replaces it.
 */
package app.qrscan.action

import android.content.BroadcastReceiver
import android.content.Context
import android.content.IntentFilter
import android.net.wifi.WifiConfiguration
import android.net.wifi.WifiManager
import android.net.wifi.WifiNetworkSuggestion
import android.os.Build
import android.util.Log

import androidx.lifecycle.o0_2

import com.google.android.gms.internal.ads.tv0
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

import logging.ErrorLogger

import model.WifiCredentials

import receivers.ActionReceiver

class WifiConnectCoroutine(
    private val context: Context,
    private val ssid: String,
    private val credentials: WifiCredentials
) {

    @Suppress("DEPRECATION")
    fun connect() {
        // A null password means no key is set on either path; the legacy one joins it as open.
        val pass: String? = credentials.password

        // The legacy config is built on every call but is read only in the pre-Q branch.
        val oldConfig = WifiConfiguration();
        // The quotes mark the SSID as plain text rather than hex, so HomeNet is stored as
        // "HomeNet" with the quotes included.
        oldConfig.SSID = "\"" + ssid + "\"";
        if (pass != null) {
            // The passphrase is quoted for the same reason as the SSID.
            oldConfig.preSharedKey = "\"" + pass + "\"";
        } else {
            oldConfig.allowedKeyManagement.set(WifiConfiguration.KeyMgmt.NONE)
        }

        // Q is API level 29, so from that level on the suggestion API replaces addNetwork.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.Q) {
            val manager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager?
            if (manager != null) {
                // Wi-Fi is switched on before the network is added and joined.
                manager.isWifiEnabled = true
                ErrorLogger.log()

                var netId: Int? = null
                try {
                    // addNetwork returns -1 on failure; takeIf turns that into null so the block
                    // below is skipped.
                    netId = manager.addNetwork(oldConfig).takeIf { it != -1 }
                } catch (e: Throwable) {
                    // a failed add leaves netId null and skips connecting
                }

                netId?.let {
                    // With attemptConnect set to true, enableNetwork also disables the other
                    // configured networks before reconnect is requested.
                    manager.disconnect()
                    ErrorLogger.log()
                    manager.enableNetwork(it, true)
                    val reconnected = manager.reconnect()
                    Log.d("dasda", "Connect $reconnected")
                    // The boolean from reconnect picks which message text is passed to tv0.h.
                    if (reconnected) {
                        tv0.h(context.applicationContext, ssid + " " + context.getString(R.string.connected) + ".")
                    } else {
                        tv0.h(context.applicationContext, context.getString(R.string.cant_connected))
                    }
                    ErrorLogger.log()
                }
            }
        } else {
            val builder = o0_2.f()
            o0_2.p(builder, ssid)
            // The password goes to the builder only when it is non-null.
            if (pass != null) {
                o0_2.z(builder, pass)
            }
            val nwSuggestion = builder.build()
            val list = ArrayList<WifiNetworkSuggestion>()
            list.add(nwSuggestion)

            val wifiManager =
                context.applicationContext.getSystemService(Context.WIFI_SERVICE) as WifiManager

            var netstatus: Int = wifiManager.addNetworkSuggestions(list)
            // A duplicate status means an equal suggestion is already registered, so it is removed
            // and added again, and the second status replaces the first.
            if (netstatus == WifiManager.STATUS_NETWORK_SUGGESTIONS_ERROR_ADD_DUPLICATE) {
                ErrorLogger.log()
                wifiManager.removeNetworkSuggestions(list)
                ErrorLogger.log()
                netstatus = wifiManager.addNetworkSuggestions(list)
            }
            // A non-success status, including one after the retry, is only logged; the receiver is
            // still registered below.
            if(netstatus != WifiManager.STATUS_NETWORK_SUGGESTIONS_SUCCESS) {

                ErrorLogger.log()
            }

            val intentFilter =
                IntentFilter(WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION)

            val broadcastReceiver: BroadcastReceiver = ActionReceiver(2)

            // The previously stored receiver is unregistered first, so repeated calls replace it
            // rather than stack another one.
            suggestionReceiver?.let { context.applicationContext.unregisterReceiver(it) }
            context.applicationContext.registerReceiver(broadcastReceiver, intentFilter)
            suggestionReceiver = broadcastReceiver
        }
    }

    companion object {
        /**
         * Shared by every instance in the process. It is null until the Q-and-later branch first
         * runs.
         */
        private var suggestionReceiver: BroadcastReceiver? = null
    }
}
