/*
 * Saves a settings checkbox change to AppPreferences under a key chosen by type. Turning vibration
 * or sound on also gives immediate feedback, a vibration or a short beep. Type 7 and every other
 * unlisted value form a pair. Checking one writes false for the other's key and unchecks the other
 * box. If that box carries the same kind of listener, it then writes false once more and stops,
 * since a partner is only cleared on checking.
 */
package app.settings

import android.content.Context
import android.media.AudioManager
import android.media.ToneGenerator
import android.os.Build
import android.os.Vibrator
import android.view.View
import android.widget.CompoundButton
import app.prefs.AppPreferences
import app.vibration.VibrationPattern
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew

class PreferenceCheckListener(
    val view: View,
    val fragment: SettingFragmentNew,
    val type: Int
) :
    CompoundButton.OnCheckedChangeListener {

    /**
     * Builds the same listener as the primary constructor, with the first two arguments in the
     * other order.
     */
    constructor(fragment: SettingFragmentNew, view: View, type: Int) : this(view, fragment, type)

    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        when (type) {
            0 -> {
                if (isChecked) {
                    val vibrator =
                        view.context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
                    if (vibrator.hasVibrator()) {
                        // API 26 and up vibrate with the effect from VibrationPattern, and older
                        // devices use the fixed 500 ms vibrate.
                        if (Build.VERSION.SDK_INT >= 26) {
                            vibrator.vibrate(VibrationPattern.createEffect())
                        } else {
                            vibrator.vibrate(500L)
                        }
                    }
                }
                // The preference is stored whether the box is checked or not, and feedback plays
                // only when it is turned on.
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_vibration_key),
                    isChecked
                )
            }
            1 -> {
                if (isChecked) {
                    // Volume 100 is ToneGenerator's maximum. The release posted after 200 ms
                    // matches the 200 ms beep, so the generator's resources are freed once the
                    // tone ends.
                    val toneGenerator = ToneGenerator(AudioManager.STREAM_MUSIC, 100)
                    toneGenerator.startTone(ToneGenerator.TONE_PROP_BEEP, 200)
                    view.postDelayed({ toneGenerator.release() }, 200)
                }
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_sound_key),
                    isChecked
                )
            }
            2 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_clipboard_key),
                    isChecked
                )
            }
            3 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_web_search_key),
                    isChecked
                )
            }
            4 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.duplicate_qr_key),
                    isChecked
                )
            }
            5 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_save_history_key),
                    isChecked
                )
            }
            6 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_show_details_key),
                    isChecked
                )
            }
            7 -> {
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_batch_scanning_key),
                    isChecked
                )
                // The batch preference is written first, and checking batch then forces manual
                // scanning off in both storage and the UI.
                if (isChecked) {
                    AppPreferences.from(view.context).putBoolean(
                        fragment.getString(R.string.pref_manual_scanning_key),
                        false
                    )
                    fragment.cbManualScanning.isChecked = false
                }
            }
            else -> {
                // Any type other than 0 to 7 is treated as manual scanning.
                AppPreferences.from(view.context).putBoolean(
                    fragment.getString(R.string.pref_manual_scanning_key),
                    isChecked
                )
                if (isChecked) {
                    AppPreferences.from(view.context).putBoolean(
                        fragment.getString(R.string.pref_batch_scanning_key),
                        false
                    )
                    // Mirrors type 7: checking manual scanning turns batch scanning off in storage
                    // and in the checkbox.
                    fragment.cbBatchScanning.isChecked = false
                }
            }
        }
    }
}
