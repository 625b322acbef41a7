/*
 * Shows a list of ad trackers in a RecyclerView: each row inflates item_ad_tracker and fills its
 * one text view with the tracker's toString, so a row reads as the slot name on one line and its
 * six counters on the next.
 */
package com.hm.admanagerx.adsanalysis

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/** One row per tracker: its slot name and counters. */
class ActionsListAdapter(private val trackers: List<AdAnalyticsTracker>) :
    RecyclerView.Adapter<ActionsListAdapter.Row>() {

    class Row(view: View) : RecyclerView.ViewHolder(view) {
        /**
         * The !! makes a row layout without tracker_text fail at once when the row is created, not
         * later when it is bound.
         */
        val text: TextView = view.findViewById(R.id.tracker_text)!!
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        Row(LayoutInflater.from(parent.context).inflate(R.layout.item_ad_tracker, parent, false))

    override fun onBindViewHolder(holder: Row, position: Int) {
        holder.text.text = trackers[position].toString()
    }

    override fun getItemCount() = trackers.size
}
