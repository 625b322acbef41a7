/*
 * Builds a book card view from the BookInfo held in productRef and puts it in the fragment's
 * result container. inflate reads the ref once and inflates form_book_item. It fills in the code,
 * title, author and rating, starts the cover download on a new IO-backed scope, and attaches two
 * click listeners. Only then does it replace whatever the container held. A null product does
 * nothing, and any exception is only logged.
 */
package app.scanresult

import android.content.Context
import android.util.Log
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.qrscan.action.BookInfo
import app.util2.truncateText
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

class InflateProductCard(
    private val fragment: ScanResultFragment,
    private val productRef: Ref.ObjectRef<BookInfo?>,
) {
    /**
     * Reads productRef.element once, so a later change to the ref does not affect a card that is
     * already being built.
     */
    suspend fun inflate() {
        val product = productRef.element

        val index: Int = ScanResultFragment.DEFAULT_INDEX
        if (product != null) {
            try {
                // Set before any view work, so it stays true even when a later step throws.
                fragment.isImageFormShown = true
                // A null context makes the cast to the non-null LayoutInflater throw, and the
                // catch below ends the method before anything is shown.
                val inflater = fragment.context?.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater

                // Inflated with no parent; the view is attached to the container only at the end.
                val itemView = inflater.inflate(R.layout.form_book_item, null)
                (fragment.binding?.shimmer as ShimmerFrameLayout?)?.a()

                val wholeLayout = itemView.findViewById<ConstraintLayout>(R.id.whole_layout)
                val scanImageView = itemView.findViewById<ImageView>(R.id.scan_image_id)
                val progressBar = itemView.findViewById<ProgressBar>(R.id.progress_circular)
                val moreImageView = itemView.findViewById<ImageView>(R.id.more_result)
                val scanResultTitleTextView = itemView.findViewById<TextView>(R.id.scan_result_title)
                val scanResultAuthTextView = itemView.findViewById<TextView>(R.id.scan_result_author)
                val scanResultRatingTextView = itemView.findViewById<TextView>(R.id.scan_result_rating)
                val scanResultCodeTextView = itemView.findViewById<TextView>(R.id.scan_result_code)

                // The code is always written, while title, author and rating are written only when
                // non-null, so the layout's own text stays otherwise.
                scanResultCodeTextView.text = product.code
                product.title?.let {
                    // Title and author go through truncateText with a limit of 15; the rating is
                    // shown as is.
                    scanResultTitleTextView.text =
                        truncateText(15, it)
                }
                product.author?.let {
                    scanResultAuthTextView.text =
                        truncateText(15, it)
                }
                product.rating?.let {
                    scanResultRatingTextView.text = it
                }

                // This scope is not tied to the fragment and is never cancelled here. The cover
                // loads on IO while the card is added below, so the card can appear before its
                // image.
                val scope = CoroutineScope(SupervisorJob() + Dispatchers.IO)
                scope.launch(
                    block = { loadBookCoverCoroutine(product, scanImageView, progressBar, fragment) }
                )

                // Both listeners get the same fragment and product and differ only in the third
                // argument: 0 for the more icon, 1 for the whole card.
                moreImageView.setOnClickListener(ItemClickListener(fragment, product, 0))
                wholeLayout.setOnClickListener(ItemClickListener(fragment, product, 1))

                // Clearing first leaves the container holding only this card.
                fragment.binding?.container?.removeAllViews()
                fragment.binding?.container?.addView(itemView)
            } catch (e: Exception) {
                Log.d("VolleyError", "Error: ${e.message}")
            }
        }
    }
}
