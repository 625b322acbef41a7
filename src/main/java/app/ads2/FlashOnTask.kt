/*
 * Flags AdManager initialized, runs the block if non-null, then awaits waitForLoadedAds.
 */
package app.ads2

suspend fun flashOnTask(block: (() -> Unit)?) {
    AdManager.initialized = true
    block?.invoke()
    waitForLoadedAds()
}
