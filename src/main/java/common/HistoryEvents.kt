package common

/** Process-wide history hook: fired after the database changed so the history re-applies its filter. */
object HistoryEvents {
    @JvmField
    var refreshListener: (() -> Any?)? = null
}
