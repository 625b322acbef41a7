package app.scanresult

import android.content.Context
import android.graphics.Bitmap
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import app.ads.util.ActionHandler
import app.util2.setImagePadding
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.android.volley.NetworkResponse
import com.facebook.shimmer.ShimmerFrameLayout
import app.qrscan.action.FoodProduct
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref

/** Shows the Open Food Facts card for the parsed product (called by ProductFetchCoroutine on Main). */
class InitTask(private val activity: ScanResultActivity, private val productRef: Ref.ObjectRef<Any?>) {
    @Suppress("UNCHECKED_CAST")
    fun run() = inflateResultCard(activity, productRef as Ref.ObjectRef<FoodProduct?>)
}

/** A click on the food card opens its details. */
fun openResultScreen(product: FoodProduct, activity: ScanResultActivity) = ActionHandler.handleFoodProduct(activity, product)

/** After the book lookup the action list shows the rows it added. */
fun showResultCoroutine(activity: ScanResultActivity) = activity.refreshActionsList()

// The lookup parsers read Volley's NetworkResponse under short names: a is the body, b and
// encoding the headers.
val NetworkResponse.a: ByteArray get() = data
val NetworkResponse.b: Map<String, String>? get() = headers
val NetworkResponse.encoding: Map<String, String>? get() = headers
val NetworkResponse.charset: Map<String, String>? get() = headers
val NetworkResponse.charsetName: Map<String, String>? get() = headers

/** The cards stop the placeholder shimmer (ShimmerFrameLayout's stopShimmer) once they show. */
fun ShimmerFrameLayout.a() = stopShimmer()

/** A card's downloaded picture replaces its spinner. */
fun loadImageFromUrl(bitmap: Bitmap?, imageView: ImageView, progressBar: ProgressBar) {
    imageView.setImageBitmap(bitmap)
    progressBar.visibility = View.GONE
}

/** A card whose picture can't be had shows the placeholder. */
fun setErrorImage(imageView: ImageView, progressBar: ProgressBar, context: Context) {
    progressBar.visibility = View.GONE
    setImagePadding(context, imageView, 30)
    imageView.setImageResource(R.drawable.ic_placeholder_image)
}
