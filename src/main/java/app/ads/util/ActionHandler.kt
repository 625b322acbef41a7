package app.ads.util

import android.app.Activity
import android.content.Intent
import app.qrscan.action.BookInfo
import app.qrscan.action.DetailItem
import app.qrscan.action.FoodProduct
import app.qrscan.action.ProductItem
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity
import java.io.Serializable

/**
 * Opens a looked-up book or product in ProductDetailsActivity. The int extra "is_first_time_key"
 * tells the screen which extra holds it (read by ProductExtraGetter): 1 book, 2 food, 3 searchupc.
 */
object ActionHandler {
    @JvmStatic
    fun handleBookInfo(activity: Activity, bookInfo: BookInfo?) = open(activity, 1, "scan_book_product_key", bookInfo)

    /** The result fragment's book card opens the same screen. */
    @JvmStatic
    fun openBookInfo(activity: Activity, bookInfo: BookInfo?) = handleBookInfo(activity, bookInfo)

    /** An action row runs its action on the screen that shows it. */
    @JvmStatic
    fun handleActionItem(activity: Activity, item: ProductItem?) {
        item?.action?.invoke(activity)
    }

    @JvmStatic
    fun handleFoodProduct(activity: Activity, product: FoodProduct?) = open(activity, 2, "scan_food_product_key", product)

    /** The result fragment's food card opens the same screen. */
    @JvmStatic
    fun handleAction(activity: Activity, product: FoodProduct?) = handleFoodProduct(activity, product)

    /** The result fragment's searchupc card opens the same screen. */
    @JvmStatic
    fun openActionItem(activity: Activity, detailItem: DetailItem?) = handleDetailItem(activity, detailItem)

    @JvmStatic
    fun handleDetailItem(activity: Activity, detailItem: DetailItem?) = open(activity, 3, "scan_search_upc_product_key", detailItem)

    private fun open(activity: Activity, kind: Int, key: String, item: Serializable?) {
        item ?: return
        activity.startActivity(
            Intent(activity, ProductDetailsActivity::class.java).putExtra("is_first_time_key", kind).putExtra(key, item)
        )
    }

    /** Guava's Objects.equal, which R8 merged under this name for the compact hash table. */
    @JvmStatic
    fun equalKeys(a: Any?, b: Any?): Boolean = a == b
}
