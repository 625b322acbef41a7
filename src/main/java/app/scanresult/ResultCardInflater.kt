/*
 * Builds one result card from the action item held in a reference and fills in its code, title,
 * ingredients and score. It starts a background coroutine that loads the card's image through
 * loadBitmap, then makes the card the only child of the activity's container. Both the card and
 * its more icon open the result screen.
 */
package app.scanresult

import app.qrscan.action.ActionItemB
import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import app.util2.truncateText
import app.util2.highlightText

fun inflateResultCard(activity: ScanResultActivity, result: Ref.ObjectRef<ActionItemB?>) {

    // A null element does nothing: no card is built and the container keeps its current views.
    result.element?.let { actionItem ->
        try {
            activity.imageLoading = true
            val layoutInflater = activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // Inflating with a null parent drops the root's layout attributes, so addView below
            // gives the card the container's default layout params.
            val itemView = layoutInflater.inflate(R.layout.form_food_item, null)
            activity.binding?.shimmerLayout?.a()
            // A missing id makes findViewById return null and this cast throw. The catch below
            // swallows it, so no card replaces the old one.
            val wholeLayout = itemView.findViewById<View>(R.id.whole_layout) as ConstraintLayout
            val scanImage = itemView.findViewById<View>(R.id.scan_image_id) as ImageView
            val moreResult = itemView.findViewById<View>(R.id.more_result) as ImageView
            val scanResultTitle = itemView.findViewById<View>(R.id.scan_result_title) as TextView
            val scanResultIngredients = itemView.findViewById<View>(R.id.scan_result_ingredients) as TextView
            val scanResultCode = itemView.findViewById<View>(R.id.scan_result_code) as TextView
            val scanResultScore = itemView.findViewById<View>(R.id.scan_result_score) as TextView
            val progressBar = itemView.findViewById<View>(R.id.progress_circular) as ProgressBar
            scanResultCode.text = actionItem.code
            // A null title, ingredients or score leaves that view with its layout text. The title
            // is cut with a limit of 15 and the ingredients with a limit of 10.
            actionItem.title?.let {
                scanResultTitle.text = truncateText(15, it)
            }
            actionItem.ingredients?.let {
                scanResultIngredients.text = truncateText(10, it)
            }
            actionItem.score?.let {
                highlightText(scanResultScore, it)
            }
            val dispatcher = gg.d0_2.e().plus(Dispatchers.IO)
            // A fresh scope is made on every call and is not kept, so nothing here cancels the
            // image load if the activity goes away first.
            val coroutineScope = CoroutineScope(dispatcher)
            coroutineScope.launch {
                loadBitmap(actionItem, scanImage, progressBar, activity)
            }

            moreResult.setOnClickListener {
                openResultScreen(actionItem, activity)
            }

            wholeLayout.setOnClickListener {
                openResultScreen(actionItem, activity)
            }

            // Clearing first keeps the container at a single card, so a second call replaces the
            // first card.
            activity.binding?.container?.removeAllViews()
            activity.binding?.container?.addView(itemView)

        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
