/*
 * Builds the book result card for the BookInfo held in the shared ref and makes it the only child
 * of the activity's result container. It runs after parsing and fills the code, title, author and
 * rating text. It then starts the cover loader in a separate IO scope and wires two click
 * listeners that differ only by their index. When the ref holds null nothing happens, and any
 * exception while building the card is printed and not rethrown.
 */
package app.scanresult

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.ProgressBar
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import app.qrscan.action.BookInfo
import app.util2.truncateText
import com.facebook.shimmer.ShimmerFrameLayout
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.result.ScanResultActivity
import kotlin.jvm.internal.Ref
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

internal suspend fun bindResultViewCoroutine(
    activity: ScanResultActivity,
    bookInfoRef: Ref.ObjectRef<BookInfo?>
) {
    bookInfoRef.element?.let { bookInfo ->
        try {
            // Marked before the cover load is started below.
            activity.isImageLoading = true

            val inflater =
                activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE) as LayoutInflater
            // With a null root the card's layout attributes from XML are not applied; the card is
            // attached only at the end, by addView.
            val bookView = inflater.inflate(R.layout.form_book_item, null)

            (activity.binding?.shimmerLayout as ShimmerFrameLayout?)?.a()

            val TItem = bookView.findViewById<View>(R.id.whole_layout) as ConstraintLayout
            val Ivbook = bookView.findViewById<View>(R.id.scan_image_id) as ImageView
            val loadingBar = bookView.findViewById<View>(R.id.progress_circular) as ProgressBar
            val more = bookView.findViewById<View>(R.id.more_result) as ImageView
            val Ttitle = bookView.findViewById<View>(R.id.scan_result_title) as TextView
            val Tauthore = bookView.findViewById<View>(R.id.scan_result_author) as TextView
            val Tcomments = bookView.findViewById<View>(R.id.scan_result_rating) as TextView
            val Tupc = bookView.findViewById<View>(R.id.scan_result_code) as TextView

            Tupc.setText(bookInfo?.code)

            // Set title, author and rating
            bookInfo?.title?.let {
                // Title and author are cut to 15 through truncateText; the rating is
                // shown as is.
                Ttitle.text = truncateText(15, it)
            }
            bookInfo?.author?.let {
                Tauthore.text = truncateText(15, it)
            }
            bookInfo?.rating?.let {
                Tcomments.text = it
            }

            // The loader runs in its own scope on IO, so this function returns without waiting for
            // the cover.
            CoroutineScope(gg.d0_2.e().plus(Dispatchers.IO)).launch {
                ScanBookImageLoader(bookInfo, Ivbook, loadingBar, activity).run()
            }

            // Handle clicks
            more.setOnClickListener(
                SectionClickListener(activity, bookInfo, 0)
            )
            TItem.setOnClickListener(
                SectionClickListener(activity, bookInfo, 1)
            )

            // Add views to container
            activity.binding?.resultContainer?.removeAllViews()
            // Clearing first keeps exactly one card in the container when this runs again for a
            // new result.
            activity.binding?.resultContainer?.addView(bookView)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }
}
