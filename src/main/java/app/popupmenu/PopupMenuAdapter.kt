/*
 * Adapts a list of popup menu entries to rows for a list view. The constructor sets viewType to 0
 * and keeps a LayoutInflater in source. Every adapter method then branches on viewType and casts
 * items and source to the types that branch expects. In the filter branch, getView inflates or
 * recycles a row and caches its child views in a ViewHolder stored as the view's tag. It then
 * highlights the row whose position equals HistoryCallbacks.selectionCount.
 */
package app.popupmenu

import android.content.Context
import android.text.TextUtils
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.ImageView
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout

import androidx.core.content.ContextCompat as g_2

import android.util.TypedValue

import app.history.HistoryCallbacks

import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/**
 * viewType 0 shows FilterItem rows inflated through a LayoutInflater. viewType 1 shows one-line
 * String rows.
 */
class PopupMenuAdapter : BaseAdapter {
    /**
     * Public mutable field read by position and cast per viewType, so in viewType 0 every element
     * must be a FilterItem or getItem and getView throw ClassCastException.
     */
    @JvmField
    var items: List<Any>
    /**
     * Holds the LayoutInflater in viewType 0 and is cast to Context in the other branch, so its
     * runtime type must match viewType.
     */
    @JvmField
    val source: Any

    @JvmField
    val viewType: Int

    /**
     * Stores the list by reference, so later changes to it show up once the list view is
     * refreshed.
     */
    constructor(context: Context, items: ArrayList<FilterItem>) {
        viewType = 0
        val i = LayoutInflater.from(context)
        source = i
        this.items = items
    }

    /**
     * Both branches return the item count; viewType changes nothing here.
     */
    override fun getCount(): Int {
        return when (viewType) {
            0 -> {
                items.size
            }
            else -> {
                items.size
            }
        }
    }

    override fun getItem(position: Int): Any? {
        return when (viewType) {
            0 -> {
                items[position] as FilterItem
            }
            else -> {
                items[position] as String
            }
        }

    }

    /**
     * In viewType 0 all rows report id 0, so ids cannot tell filter rows apart; the other branch
     * uses the position, e.g. row 3 has id 3.
     */
    override fun getItemId(position: Int): Long {
        return when (viewType) {
            0 -> {
                0L
            }
            else -> {
                position.toLong()
            }
        }

    }

    override fun getView(pos: Int, convertView: View?, parent: ViewGroup?): View {
        return when (viewType) {
            0 -> {
                var view: View? = convertView
                val viewHolder: ViewHolder
                // First use of this row slot: inflate the layout, look up its three children once
                // and keep them in a ViewHolder on the tag, so recycled rows skip findViewById.
                if (view == null) {
                    view =
                        (source as LayoutInflater).inflate(R.layout.filterpopup_layout, null)
                    viewHolder = ViewHolder()
                    view?.let {
                        viewHolder.tvTitle =
                            it.findViewById<TextView>(R.id.item_title_id)
                        viewHolder.ivImage = it.findViewById<ImageView>(R.id.item_image_id)
                        viewHolder.layout_popmenu = it.findViewById<ConstraintLayout>(R.id.layout_popmenu)
                    }
                    view!!.tag = viewHolder
                } else {
                    // A recycled row is assumed to carry the ViewHolder set above as its tag; any
                    // other tag throws ClassCastException.
                    viewHolder = view.tag as ViewHolder
                }

                // Both colors are set in either case because a recycled row still carries the
                // previous row's highlight. Example: with selectionCount 2, row 2 gets the
                // grey_200 background and grey tint, and every other row gets white with the
                // unselected tint.
                if (HistoryCallbacks.selectionCount == pos) {
                    view?.context?.let { context ->
                        viewHolder.layout_popmenu.setBackgroundColor(g_2.getColor(context, R.color.grey_200))
                        viewHolder.ivImage.setColorFilter(g_2.getColor(context, R.color.grey))
                    }
                } else {
                    view?.context?.let { context ->
                        viewHolder.layout_popmenu.setBackgroundColor(g_2.getColor(context, R.color.white))
                        viewHolder.ivImage.setColorFilter(g_2.getColor(context, R.color.menuImageUnselected))
                    }
                }
                // Title and icon are rebound on every call from the FilterItem at pos.
                viewHolder.tvTitle.text = (items[pos] as FilterItem).label
                viewHolder.ivImage.setImageResource((items[pos] as FilterItem).iconRes)
                view!!
            }
            else -> {
                // Width -1 is MATCH_PARENT, and the height is 48 dp in pixels. A recycled convertView only has its text replaced.
                if (convertView == null) {
                    val context = source as Context

                    // Built in code with the platform spinner drop-down style, single-line and
                    // ellipsized at the end, so long strings are cut with an ellipsis rather than
                    // wrapping.
                    val textView =
                        TextView(context, null, android.R.attr.spinnerDropDownItemStyle)
                    textView.ellipsize = TextUtils.TruncateAt.END
                    textView.isSingleLine = true

                    textView.layoutParams =
                        ViewGroup.LayoutParams(
                            -1,
                            TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 48f, textView.resources.displayMetrics).toInt()
                        )
                    textView.textAlignment = View.TEXT_ALIGNMENT_VIEW_START

                    (textView as TextView).text = items[pos] as String
                    textView
                } else {
                    (convertView as TextView).text = items[pos] as String
                    convertView
                }

            }
        }


    }


}
