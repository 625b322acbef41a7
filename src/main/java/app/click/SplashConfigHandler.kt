/*
 * Reacts to splash-screen callbacks, with behavior picked by the step given at construction. Step
 * 0 reads remote config values, stores a region flag in preferences, and starts ad initialization
 * with a step-0 SplashTask as its callback. Any other step casts its argument to String and moves
 * the activity on to the next screen.
 */
package app.click

import app.ads2.AdManager
import com.hm.admanagerx.RussianRegion
import com.solvilor.qr.codescanner.barreader.qrgenerator.app.AppDelegate
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.SplashActivity
import com.google.gson.Gson
import app.prefs.AppPreferences
import com.google.firebase.remoteconfig.FirebaseRemoteConfig

class SplashConfigHandler(private val activity: SplashActivity, private val step: Int) : (Any?) -> Unit {
    override fun invoke(p1: Any?) {
        when (step) {
            0 -> {
                p1 as Boolean
                AppDelegate.mode = FirebaseRemoteConfig.getInstance().getString("in_app_update_type")
                val regionName = FirebaseRemoteConfig.getInstance().getString("is_russian")
                // An empty config value falls back to a built-in JSON whose region is "en", so the
                // stored flag is false. Otherwise the flag is true only when the parsed region
                // equals "ru" exactly.
                val isRussian = if (regionName.isEmpty()) {
                    Gson().fromJson("{\"region_info\":{\"region\": \"en\"}}", RussianRegion::class.java).regionInfo.region == "ru"
                } else {
                    Gson().fromJson(regionName, RussianRegion::class.java).regionInfo.region == "ru"
                }
                AppPreferences.from(activity).putBoolean("is_russian", isRussian)
                // This runs after the preference write, so the flag is already stored when ad
                // setup begins.
                AdManager.instance.initialize(this.activity.application, true, SplashTask(this.activity, 0))
            }
            else -> {
                p1 as String
                SplashActivity.openNextScreen(this.activity)
            }
        }
    }
}
