/*
 * Parses a product JSON response into an ActionItemB, stores it in the shared ref and starts
 * InitTask on the main thread. For a result opened from history, it then inserts built action
 * items into the activity's list. It always asks for UPC info and refreshes the actions on the
 * main thread afterwards. Product fields are read one after another from optional JSON keys. Any
 * exception stops the remaining steps and is only printed.
 */
package app.scanresult

import app.ads.util.ProductListUtils
import app.chain.CharsetUtils
import app.qrscan.action.ActionItemB
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.json.JSONObject
import java.nio.charset.Charset
import u3.i_2

class ProductFetchCoroutine(
    private val response: i_2,
    private val productRef: Ref.ObjectRef<Any?>,
    private val barcode: String,
    private val fromHistory: Boolean,
    private val activity: ScanResultActivity
) {
    suspend fun run() {
        try {
            // The body bytes are decoded with the charset named in the response after normalizing
            // it through CharsetUtils.
            val bodyStr = String(response.a, Charset.forName(CharsetUtils.normalize(response.b)))
            val obj = JSONObject(bodyStr)
            // Only a status of 1 builds a product. Otherwise the ref keeps its earlier value, but
            // the history, UPC and refresh steps below still run.
            if (obj.getInt("status") == 1) {
                val product = obj.getJSONObject("product")

                val code = barcode
                val title = if (product.has("product_name")) product.getString("product_name") else null
                var imageUrl: String? = null
                if (product.has("selected_images")) {
                    val images = product.getJSONObject("selected_images")
                    if (images.has("front")) {
                        val front = images.getJSONObject("front")
                        if (front.has("display")) {
                            val display = front.getJSONObject("display")
                            // The first language found in the order fr, en, es, sv wins. For
                            // example, a display with en and sv yields the en URL.
                            when {
                                display.has("fr") -> imageUrl = display.getString("fr")
                                display.has("en") -> imageUrl = display.getString("en")
                                display.has("es") -> imageUrl = display.getString("es")
                                display.has("sv") -> imageUrl = display.getString("sv")
                            }
                        }
                    }
                }
                // One line per nutrient level, joined with line breaks
                var price: String? = null
                // Example: fat level "low" with fat_value "3" gives "- 3 g fat in low quantity". A
                // missing value prints as "null", and nutriments being absent makes every quantity
                // null.
                if (product.has("nutrient_levels")) {
                    val nutrientLevels = product.getJSONObject("nutrient_levels")
                    val nutriments = if (product.has("nutriments")) product.getJSONObject("nutriments") else null
                    if (nutrientLevels.has("fat")) {
                        val fatResult = nutrientLevels.getString("fat")
                        val fatQty = (nutriments?.takeIf { it.has("fat_value") }?.getString("fat_value"))
                        price = "- $fatQty g fat in $fatResult quantity"
                    }
                    if (nutrientLevels.has("salt")) {
                        val saltResult = nutrientLevels.getString("salt")
                        val saltQty = (nutriments?.takeIf { it.has("salt_value") }?.getString("salt_value"))
                        val saltLine = "- $saltQty g salt in $saltResult quantity"
                        price = if (price != null) price + "\n" + saltLine else saltLine
                    }
                    if (nutrientLevels.has("saturated-fat")) {
                        val satFatResult = nutrientLevels.getString("saturated-fat")
                        val satFatQty = (nutriments?.takeIf { it.has("saturated-fat_value") }?.getString("saturated-fat_value"))
                        val satFatLine = "- $satFatQty g saturated fat in $satFatResult quantity"
                        price = if (price != null) price + "\n" + satFatLine else satFatLine
                    }
                    if (nutrientLevels.has("sugars")) {
                        val sugarsResult = nutrientLevels.getString("sugars")
                        val sugarsQty = (nutriments?.takeIf { it.has("sugars_value") }?.getString("sugars_value"))
                        val sugarsLine = "- $sugarsQty g sugar in $sugarsResult quantity"
                        price = if (price != null) price + "\n" + sugarsLine else sugarsLine
                    }
                }
                var store: String? = null
                // getString throws if grade is missing, which jumps to the catch block and skips
                // all later steps.
                if (product.has("nutriscore_data")) {
                    val nutriscore = product.getJSONObject("nutriscore_data")
                    store = nutriscore.getString("grade")
                }
                var location: String? = null
                if (product.has("ingredients")) {
                    val ingredients = product.getJSONArray("ingredients")
                    // Each array entry is read as a string and parsed again as a JSON object. Its
                    // text values are joined by commas with no spaces, e.g. "water,sugar".
                    for (i in 0 until ingredients.length()) {
                        val ing = ingredients.getString(i)
                        val ingObj = JSONObject(ing)
                        val text = ingObj.getString("text")
                        location = if (location == null) text else location + "," + text
                    }
                }

                // By argument position, the nutriscore grade fills the store slot, the ingredient
                // list fills the location slot and the nutrient lines fill the price slot.
                productRef.element = ActionItemB(code, title, store, location, price, imageUrl)
                withContext(Dispatchers.Main) {
                    InitTask(activity, productRef).run()
                }
            }
            // The item can be null here when the status was not 1. Inserting at index 1 keeps the
            // first existing entry in front and needs the list to hold at least one item.
            if (fromHistory) {
                val model: ResultModel = activity.getResultModel()
                val item = productRef.element as ActionItemB?
                val items = ProductListUtils.buildItems(model, item)
                val list = items.toTypedArray()
                withContext(Dispatchers.Main) { activity.actionItems.addAll(1, lf.j_2.Q(list)) }
            }
            // Runs on every successful parse, whatever the status, using the raw values from the
            // activity's result model.
            activity.fetchUpcInfo(activity.getResultModel().rawValues, fromHistory)
            withContext(Dispatchers.Main) {
                RefreshActionsCoroutine(activity, null).invokeSuspend(Unit)
            }
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
