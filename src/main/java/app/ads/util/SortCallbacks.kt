package app.ads.util

/**
 * Hook of the history empty-state action ("Scan QR" / "Create QR"): the host sets it and gets 0
 * (go to the scanner) or 1 (go to create).
 */
object SortCallbacks {
    @JvmField
    var onSortSelected: ((Any?) -> Unit)? = null
}
