package receivers

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.net.wifi.WifiManager
import android.widget.Toast
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/**
 * A receiver the app registers at runtime. Kind 2 hears that the suggested Wi-Fi network has been
 * joined, and says so.
 */
class ActionReceiver(val kind: Int) : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent) {
        if (kind == 2 && intent.action == WifiManager.ACTION_WIFI_NETWORK_SUGGESTION_POST_CONNECTION) {
            Toast.makeText(context, context.getString(R.string.connected), Toast.LENGTH_SHORT).show()
        }
    }
}
