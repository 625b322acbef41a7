package app.vibration;

import android.os.VibrationEffect;

/** The scan feedback vibration (API 26 and up): one 500 ms pulse at the default amplitude. */
public final class VibrationPattern {
    private VibrationPattern() {
    }

    public static VibrationEffect createEffect() {
        return VibrationEffect.createOneShot(500L, VibrationEffect.DEFAULT_AMPLITUDE);
    }
}
