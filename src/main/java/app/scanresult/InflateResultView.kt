/*
 * Builds a result card for one scanned item and shows it as the only child of the fragment's
 * container. It returns at once when the reference holds no item. Otherwise it marks the image
 * form as shown, inflates the card, and fills the code, a truncated title and ingredients, and a
 * highlighted score. The image loads separately on an IO coroutine, so the card appears before its
 * picture. Any exception during setup is logged and the card is not added.
 */
package app.scanresult

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import app.qrscan.action.ActionItemB
import app.util2.truncateText
import app.util2.highlightText
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

internal suspend fun inflateResultView(fragment: ScanResultFragment, itemUnavailable: Ref.ObjectRef<ActionItemB?>) {
    // A null item returns before isImageFormShown is set.
    val item: ActionItemB = itemUnavailable.element ?: return
    fragment.isImageFormShown = true

    try {
        // A null context makes this cast throw, which the catch below logs.
        val inflater: LayoutInflater = fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
        // The card is inflated with no parent and is attached to the container only at the end.
        val resultCard: View = inflater.inflate(
            R.layout.form_food_item, null
        )


        // Shimmer
        if (fragment.binding != null) {
            val shimmerLayout: ShimmerFrameLayout? =
                fragment.binding!!.shimmerLayout as ShimmerFrameLayout?
            shimmerLayout?.a()
        }

        // View is found
        val wholeLayout: ConstraintLayout = resultCard.findViewById(R.id.whole_layout)
        val imageView: ImageView = resultCard.findViewById(R.id.scan_image_id)
        val moreResult: ImageView = resultCard.findViewById(R.id.more_result)
        val title: TextView = resultCard.findViewById(R.id.scan_result_title)
        val ingredients: TextView = resultCard.findViewById(R.id.scan_result_ingredients)
        val code: TextView = resultCard.findViewById(R.id.scan_result_code)
        val score: TextView = resultCard.findViewById(R.id.scan_result_score)
        val progressBar: ProgressBar = resultCard.findViewById(R.id.progress_circular)

        // Code
        code.text = item.code

        // Title
        val titleText = item.title
        if (titleText != null) {
            // A null title leaves the layout's own text in place; otherwise the text goes through
            // truncateText with 15.
            title.text = truncateText(15, titleText)
        }

        // Ingredients
        val ingredientsText = item.ingredients
        if (ingredientsText != null) {
            // Same as the title, with a limit of 10 for ingredients.
            ingredients.text = truncateText(10, ingredientsText)
        }

        // SCORE
        val scoreText = item.score
        if (scoreText != null) {
            highlightText(score, scoreText)
        }

        // Image
        val scope = CoroutineScope(Job() + Dispatchers.IO)
        // This launch does not wait, so the function goes on to attach the card while the bitmap
        // is still loading.
        scope.launch {
            loadBitmap(item, imageView, progressBar, fragment.requireContext())
        }


        // Listener
        moreResult.setOnClickListener(
            ActionClickListener(fragment, item, 0)
        )
        // The two listeners differ only in the integer passed: 0 for the more-results icon and 1
        // for the whole card.
        wholeLayout.setOnClickListener(
            ActionClickListener(fragment, item, 1)
        )

        // Container
        fragment.binding?.container?.removeAllViews()
        // Old views are cleared first, so repeated calls leave one card; a null binding skips both
        // steps.
        fragment.binding?.container?.addView(resultCard)
    } catch (error: Exception) {
        Log.d("VolleyError", "Error: " + error.message)
    }
}
