/*
 * Reads one launch-intent extra chosen by index: 0 gives an int defaulting to 0, 1 a book, 2 a
 * food product, and any other index a UPC-search product.
 */
package app.scanresult

import app.qrscan.action.BookInfo
import app.qrscan.action.FoodProduct
import app.qrscan.action.SearchUpcProduct
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ProductDetailsActivity

class ProductExtraGetter(
    private val activity: ProductDetailsActivity,
    private val index: Int,
) : () -> Any? {

    override fun invoke(): Any? =
        when (index) {
            0 -> activity.intent.getIntExtra("is_first_time_key", 0)
            // A missing extra makes this non-null cast fail.
            1 -> activity.intent.getSerializableExtra("scan_book_product_key") as BookInfo
            2 -> activity.intent.getSerializableExtra("scan_food_product_key") as FoodProduct
            else -> activity.intent.getSerializableExtra("scan_search_upc_product_key") as SearchUpcProduct
        }
}
