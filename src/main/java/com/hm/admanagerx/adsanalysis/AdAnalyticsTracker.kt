/*
 * Counts six kinds of event for one ad slot, each raised by one of the track methods and starting
 * from zero; toString formats them as the two-line text that ActionsListAdapter shows per row.
 */
package com.hm.admanagerx.adsanalysis

/** Counts the events of one ad holder for the ads-analysis screen. */
class AdAnalyticsTracker(val adName: String) {
    var requests = 0
    var loaded = 0
    var failed = 0
    var shown = 0
    var impressions = 0
    var clicks = 0

    fun trackAdRequest() { requests++ }
    fun trackAdLoaded() { loaded++ }
    fun trackAdLoadFailed() { failed++ }
    fun trackAdShow() { shown++ }
    fun trackAdImpression() { impressions++ }
    fun trackAdClicked() { clicks++ }

    override fun toString() =
        "$adName\nrequest $requests  loaded $loaded  failed $failed  show $shown  impression $impressions  clicked $clicks"
}
