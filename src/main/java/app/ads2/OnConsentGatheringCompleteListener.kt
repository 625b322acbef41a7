package app.ads2

import com.google.android.ump.FormError

/** Told when consent gathering is over (with the form or update error, if any). */
fun interface OnConsentGatheringCompleteListener {
    fun consentGatheringComplete(error: FormError?)
}
