/*
 * Parses a food-product lookup response into a FoodProduct, stores it in the shared reference and
 * shows it, then may add derived action items and refresh the list. run reads the name, the front
 * image, nutrient-level lines, the nutrition grade and the ingredient text, and leaves each one
 * null when its key is absent. The product goes into resultRef before inflateResultView runs on
 * Main, and buildProducts later reads that same reference. A parse failure logs and returns before
 * the second stage. A status other than 1 skips the display but still reaches the refresh stage
 * with whatever resultRef already held.
 */
package app.scanresult

import android.util.Log
import app.ads.util.ProductListUtils
import app.qrscan.action.FoodProduct
import com.android.volley.NetworkResponse
import com.android.volley.toolbox.HttpHeaderParser
import java.nio.charset.Charset
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject

class ProductJsonParser(
    private val response: NetworkResponse,
    private val resultRef: Ref.ObjectRef<FoodProduct?>,
    private val fragment: ScanResultFragment,
    private val refresh: Boolean,
) {

    suspend fun run() {
        try {
            // HttpHeaderParser takes the charset from the Content-Type header and falls back to
            // its default when none is named.
            val charset = Charset.forName(HttpHeaderParser.parseCharset(response.headers))
            val jsonResponse = JSONObject(String(response.data, charset))
            // Only status 1 counts as a found product; any other value goes straight to the
            // refresh stage below.
            if (jsonResponse.getInt("status") == 1) {
                val productJson = jsonResponse.getJSONObject("product")
                val productName = if (productJson.has("product_name")) {
                    productJson.getString("product_name")
                } else {
                    null
                }
                val imageUrl = if (productJson.has("selected_images")) {
                    val selectedImages = productJson.getJSONObject("selected_images")
                    if (selectedImages.has("front")) {
                        val front = selectedImages.getJSONObject("front")
                        if (front.has("display")) {
                            val display = front.getJSONObject("display")
                            // Languages are tried in a fixed order, fr, en, es, sv, and the first
                            // one present wins, so a display object with both en and es gives the
                            // en URL.
                            when {
                                display.has("fr") -> display.getString("fr")
                                display.has("en") -> display.getString("en")
                                display.has("es") -> display.getString("es")
                                display.has("sv") -> display.getString("sv")
                                else -> null
                            }
                        } else {
                            null
                        }
                    } else {
                        null
                    }
                } else {
                    null
                }
                // Builds one line per nutrient listed in nutrient_levels, in the order fat, salt,
                // saturated fat, sugars, joined by newlines; fat low with fat_value 3 plus salt
                // high without salt_value gives "- 3 g fat in low quantity" then "- null g salt in
                // high quantity", because a null value is interpolated as the text null.
                val healthRecommendation = if (productJson.has("nutrient_levels")) {
                    val nutrients = productJson.getJSONObject("nutrient_levels")
                    val nutriments = if (productJson.has("nutriments")) {
                        productJson.getJSONObject("nutriments")
                    } else {
                        null
                    }
                    // result stays null until the first nutrient that is present, so the first
                    // line never starts with a newline.
                    var result = if (nutrients.has("fat")) {
                        val fat = nutrients.getString("fat")
                        val fatValue = if (nutriments?.has("fat_value") == true) {
                            nutriments.getString("fat_value")
                        } else {
                            null
                        }
                        "- $fatValue g fat in $fat quantity"
                    } else {
                        null
                    }
                    if (nutrients.has("salt")) {
                        val salt = nutrients.getString("salt")
                        val saltValue = if (nutriments?.has("salt_value") == true) {
                            nutriments.getString("salt_value")
                        } else {
                            null
                        }
                        val saltLine = "- $saltValue g salt in $salt quantity"
                        result = if (result != null) "$result\n$saltLine" else saltLine
                    }
                    if (nutrients.has("saturated-fat")) {
                        val saturatedFat = nutrients.getString("saturated-fat")
                        val fatValue = if (nutriments?.has("saturated-fat_value") == true) {
                            nutriments.getString("saturated-fat_value")
                        } else {
                            null
                        }
                        val saturatedFatLine = "- $fatValue g saturated fat in $saturatedFat quantity"
                        result = if (result != null) "$result\n$saturatedFatLine" else saturatedFatLine
                    }
                    if (nutrients.has("sugars")) {
                        val sugars = nutrients.getString("sugars")
                        val sugarsValue = if (nutriments?.has("sugars_value") == true) {
                            nutriments.getString("sugars_value")
                        } else {
                            null
                        }
                        val sugarLine = "- $sugarsValue g sugar in $sugars quantity"
                        result = if (result != null) "$result\n$sugarLine" else sugarLine
                    }
                    result
                } else {
                    null
                }
                val recommendation = if (productJson.has("nutriscore_data")) {
                    // getString throws if nutriscore_data has no grade, which falls into the catch
                    // and drops the whole product.
                    productJson.getJSONObject("nutriscore_data").getString("grade")
                } else {
                    null
                }
                var foodIngredientsHeader: String?
                if (productJson.has("ingredients")) {
                    val jsonArray = productJson.getJSONArray("ingredients")
                    var ingredients: String? = null
                    // Each element is read as a string and reparsed as a JSON object; the texts
                    // are joined by commas with no spaces, so sugar and salt give sugar,salt, and
                    // an empty array leaves the value null.
                    for (i in 0 until jsonArray.length()) {
                        val element = jsonArray.getString(i)
                        val obj = JSONObject(element)
                        val text = obj.getString("text")
                        ingredients = if (ingredients != null) ingredients + "," + text else text
                    }
                    foodIngredientsHeader = ingredients
                } else {
                    foodIngredientsHeader = null
                }
                // The first argument is the raw scanned value from the fragment's result model, or
                // null when there is no model.
                resultRef.element =
                    FoodProduct(
                        fragment.resultModel?.rawValues,
                        productName,
                        recommendation,
                        foodIngredientsHeader,
                        healthRecommendation,
                        imageUrl,
                    )
                // The view is built on Main only after the product is stored, because
                // inflateResultView reads it from the same reference.
                withContext(Dispatchers.Main) { inflateResultView(fragment, resultRef) }
            }
        } catch (e: Exception) {
            Log.d("VolleyError", "Error: " + e.message)
            // Returning here skips the action-item insertion and the list refresh entirely.
            return
        }

        try {
            // Only a refresh adds product action items; a null resultModel throws at the non-null
            // assertion and is caught below, while a null parsed product is passed on as is.
            if (refresh) {
                val products =
                    ProductListUtils
                        .buildProducts(fragment.resultModel!!, resultRef.element)
                        .toTypedArray()
                Log.d("Tagged", "Products: ${products.size}")
                // With more than one item, products go after the first entry; with one or none,
                // they go at the front. The list is changed on Main, where it is read.
                withContext(Dispatchers.Main) { if (fragment.actionItems.size > 1) {
                    fragment.actionItems.addAll(1, products.asList())
                } else {
                    fragment.actionItems.addAll(0, products.asList())
                } }
            }
            // fetchUpcInfo runs on the caller's dispatcher before the list is redrawn on Main.
            fragment.fetchUpcInfo(refresh)
            // The refresher's invokeSuspend is called once with Unit on Main to redraw the list.
            withContext(Dispatchers.Main) { FragmentListRefresher(fragment, null).invokeSuspend(Unit) }
        } catch (e: Exception) {
            // Failures here are only logged; a product already shown stays on screen.
            Log.d("VolleyError", "Error: ${e.message}")
        }
    }
}
