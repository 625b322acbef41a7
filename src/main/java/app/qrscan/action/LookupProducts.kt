package app.qrscan.action

import java.io.Serializable

/** A book found by the Google Books lookup (ParseBookInfoCoroutine), shown on the book card. */
class BookInfo(
    val code: String?, val title: String?, val author: String?, val language: String?, val publisher: String?,
    val publishedDate: String?, val printType: String?, val rating: String?, val url: String?
) : Serializable {
    val coverUrl get() = url
}

/** A product found by the Open Food Facts lookup (ProductFetchCoroutine): score is the Nutri-Score
 * grade, nutrients the nutrient-level lines. */
class FoodProduct(
    val code: String?, val title: String?, val score: String?, val ingredients: String?, val nutrients: String?,
    val imageUrl: String?
) : Serializable

typealias ActionItemB = FoodProduct

/** A product found by the searchupc lookup (LookupProductDetails), with its store and price. */
class DetailItem(
    id: String?, productName: String?, imageUrl: String?, productUrl: String?, productPrice: String?,
    productCurrency: String?, id1: String?
) : Serializable {
    val code = id
    val title = productName
    val imageUrl = imageUrl
    val url = productUrl
    val price = productPrice
    val currency = productCurrency
    val store = id1
}

typealias ActionItemC = DetailItem
typealias UpcProduct = DetailItem
typealias SearchUpcProduct = DetailItem

/** The lookups' rows in the result screen's action list. */
typealias ActionItem = ProductItem

/** Volley's NetworkResponse, as ParseBookSearch names it. */
typealias ApiResponse = com.android.volley.NetworkResponse
typealias ProductInfo = FoodProduct
