/*
 * Fills one detail screen from one of three lookup results. The shape is picked by the first
 * extra, and the matching object is read through a second ProductExtraGetter. Each branch sets the
 * name, code and image URL and adds label/value rows, which are then joined into one text block.
 * The image loads off the main thread and is shown on it. A HideLayoutTimer is started for the ad
 * container and cancelled in onDestroy.
 */
package com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result

import android.graphics.BitmapFactory
import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import app.qrscan.action.BookInfo
import app.qrscan.action.DetailItem
import app.qrscan.action.FoodProduct
import app.scanresult.HideLayoutTimer
import app.scanresult.ProductDetailsClickListener
import app.scanresult.ProductExtraGetter
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.base.BaseActivity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import java.net.URL

/**
 * Details of a looked-up product or book (opened from its card on the result screen); the int
 * extra read by ProductExtraGetter(0) says which: 1 book, 2 Open Food Facts product, 3 searchupc
 * product. Its ad slot is hidden once HideLayoutTimer runs out.
 */
class ProductDetailsActivity : BaseActivity() {
    /**
     * Held so onDestroy can cancel it.
     */
    var countDownTimer: CountDownTimer? = null

    /**
     * GONE also drops the layout's space, so the content below moves up.
     */
    fun hideLayout(layout: FrameLayout) {
        layout.visibility = View.GONE
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_product_details)
        findViewById<View>(R.id.iv_back).setOnClickListener(ProductDetailsClickListener(this, 0))
        // Values may be null; such rows are dropped when the text is built.
        val lines = ArrayList<Pair<String, String?>>()
        var name: String? = null
        var code: String? = null
        var imageUrl: String? = null
        // Only 1 and 2 have their own branch. Any other value reads extra 3 as a DetailItem, and
        // the cast throws if it is something else.
        when (ProductExtraGetter(this, 0)()) {
            1 -> (ProductExtraGetter(this, 1)() as BookInfo).let {
                name = it.title; code = it.code; imageUrl = it.url
                lines += listOf("Author" to it.author, "Publisher" to it.publisher, "Published" to it.publishedDate,
                    "Language" to it.language, "Type" to it.printType, "Rating" to it.rating)
            }
            2 -> (ProductExtraGetter(this, 2)() as FoodProduct).let {
                name = it.title; code = it.code; imageUrl = it.imageUrl
                // A null score stays null, so its row is dropped. "a" shows as "A".
                lines += listOf("Nutri-Score" to it.score?.uppercase(), "Ingredients" to it.ingredients, "Nutrient levels" to it.nutrients)
            }
            else -> (ProductExtraGetter(this, 3)() as DetailItem).let {
                name = it.title; code = it.code; imageUrl = it.imageUrl
                // The price row is never null. With price "9.99" and currency "USD" it reads "9.99
                // USD". With both null it is an empty string, and the row still shows.
                lines += listOf("Store" to it.store, "Price" to listOfNotNull(it.price, it.currency).joinToString(" "), "Link" to it.url)
            }
        }
        findViewById<TextView>(R.id.tv_product_name).text = name
        // "Code" always comes first. Rows with a null value are removed, and each kept row becomes
        // "label: value" on its own line, e.g. "Code: 123\nAuthor: A".
        findViewById<TextView>(R.id.tv_product_details).text =
            (listOf("Code" to code) + lines).filter { it.second != null }.joinToString("\n") { "${it.first}: ${it.second}" }
        val image = findViewById<ImageView>(R.id.iv_product)
        // With no URL the image view keeps whatever the layout gives it.
        imageUrl?.let { url ->
            CoroutineScope(Dispatchers.IO).launch {
                // Any failure to open or decode the stream gives null, as does a stream that
                // decodes to no bitmap.
                val bitmap = runCatching { URL(url).openStream().use { BitmapFactory.decodeStream(it) } }.getOrNull()
                // Views may only be touched on the main thread.
                withContext(Dispatchers.Main) {
                    if (bitmap != null) image.setImageBitmap(bitmap) else image.setImageResource(R.drawable.ic_placeholder_image)
                }
            }
        }
        // The timer gets the ad container it will act on once it runs out.
        countDownTimer = HideLayoutTimer(this, findViewById(R.id.fl_ad_container)).apply { start() }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Cancelling stops the timer from firing after the screen is gone.
        countDownTimer?.cancel()
        countDownTimer = null
    }

    companion object {
        const val DEFAULT_STATE = 0
    }
}
