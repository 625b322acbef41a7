/*
 * Fixed set of rows for the result screen's action list, each pairing an icon drawable with a
 * title string resource. The text fields and the action below are mutable and, because each enum
 * entry is one shared instance, a value set on a row stays for every later use of that row until
 * it is set again.
 */
package app.qrscan.action

import android.content.Context
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/**
 * One row of the result screen's action list. titleResId -1 shows the raw [title] instead of a
 * string resource; [action] runs on a tap (and for COPY / SEARCH / BROWSE automatically when the
 * settings ask for it).
 */
enum class ProductItem(@JvmField val iconResId: Int, @JvmField val titleResId: Int) {
    BROWSE(R.drawable.ic_action_browse, R.string.action_open_url),
    COPY(R.drawable.ic_action_copy, R.string.action_copy),
    SHARE(R.drawable.ic_action_share, R.string.action_share),
    SEARCH(R.drawable.ic_action_search, R.string.action_search),
    WIFI(R.drawable.ic_action_wifi, R.string.action_connect_wifi),
    ADD_CONTACT(R.drawable.ic_action_contact, R.string.action_add_contact),
    EMAIL(R.drawable.ic_action_email, R.string.action_send_email),
    SMS(R.drawable.ic_action_sms, R.string.action_send_sms),
    DIAL(R.drawable.ic_action_dial, R.string.action_dial),
    EVENT(R.drawable.ic_action_event, R.string.action_add_event),
    /**
     * GEO_POINT and NAVIGATION share the map icon and differ only in their title.
     */
    GEO_POINT(R.drawable.ic_action_map, R.string.action_show_map),
    NAVIGATION(R.drawable.ic_action_map, R.string.action_navigate),
    SEARCH_BOOK(R.drawable.ic_action_search, R.string.action_search_book),
    SEARCH_AMAZON(R.drawable.ic_action_search, R.string.action_search_amazon),
    SEARCH_EBAY(R.drawable.ic_action_search, R.string.action_search_ebay),
    /**
     * The only entry with no title resource, so its row text has to come from title.
     */
    SEARCH_WALMART(R.drawable.ic_action_search, -1),
    SEARCH_OPEN_FOOD_FACTS(R.drawable.ic_action_search, R.string.action_search_food_facts),
    SEARCH_UPC(R.drawable.ic_action_search, R.string.action_search_upc);

    /**
     * All of these start null and are filled per result by whoever builds the rows.
     */
    @JvmField var title: String? = null
    @JvmField var itemName: String? = null
    @JvmField var priceLabel: String? = null
    @JvmField var priceText: String? = null
    @JvmField var price: String? = null
    @JvmField var mRawValue: String? = null
    /**
     * Takes the Context to act in; DelayedRunnable skips a null action.
     */
    @JvmField var action: ((Context) -> Unit)? = null
}
