/*
 * Fills one history row from a ResultModel: checked background, scanned image or a placeholder, a
 * capitalized type label, the display value, optional notes, the date and the row's listeners.
 * toggleSelection flips the model's check state, recolors the row, recomputes adapter.multiSelect
 * from all adapter items and sends the checked items to ConstantsHolder.defaultHandler.
 * bindFavourite shows the favourite icon and sets its listener.
 */
package history

import android.net.Uri
import android.view.View
import androidx.core.net.toUri
import androidx.recyclerview.widget.RecyclerView
import app.binding.ScanHistoryItemBinding
import app.click.ClickRouter
import app.ads.util.ConstantsHolder
import app.create.ui.ClickListener
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.database.ResultModel
import java.text.SimpleDateFormat
import java.util.Locale

class BatchItemViewHolder(@JvmField val adapter: HistoryAdapter, @JvmField val itemBinding: ScanHistoryItemBinding) : RecyclerView.ViewHolder(itemBinding.root) {
    companion object {
        const val defaultIndex: Int = 0
    }

    fun bind(model: ResultModel) {
        itemBinding.scanHistoryClick.visibility = View.VISIBLE
        // The same isChecked-to-color rule is used in toggleSelection, so the two must change
        // together.
        val backgroundColor = if (model.isChecked) R.color.colorPrimaryDark else android.R.color.transparent
        val clickArea = itemBinding.scanHistoryClick
        clickArea.setBackgroundResource(backgroundColor)
        val  imagePath: String? = model.scannedImagePath
        // A null path gives an empty Uri here, and the placeholder drawable then replaces it.
        val imageUri: Uri = imagePath?.toUri() ?: "".toUri()
        val watermarkImage = itemBinding.barcodeImage
        watermarkImage.setImageURI(imageUri)
        if (model.scannedImagePath == null) {
            watermarkImage.setImageResource(R.drawable.rect_image_bg)
        }
        var type = model.getParsedResult()?.type?.name
        // The comparison ignores case and is false for null, so "URI" and a missing type both take
        // the URL label.
        if (type.equals("uri",true)) { type = null }
        // Fall back to the URL type label when the parsed type is missing or a plain URI
        if (type == null) {
            val string = adapter.context.getString(R.string.type_url)
            type = string.lowercase(Locale.ROOT)
        }
        // Only the first character is uppercased: "text" becomes "Text" and the rest keeps its
        // case; the check keeps substring(0, 1) from failing on an empty string.
        if (type.isNotEmpty()) {
            type = type.substring(defaultIndex,1).uppercase(Locale.ROOT) +
                    type.substring(1)
        }

        itemBinding.resultTypeText.text = type
        val result = model.getParsedResult()?.displayResult
        itemBinding.resultValueText.text = result
        if (model.userNotes != null) {
            itemBinding.notesTitleText.visibility = View.VISIBLE
            itemBinding.notesText.visibility = View.VISIBLE
            itemBinding.notesText.text = (model.userNotes)
        } else {
            itemBinding.notesTitleText.visibility = View.GONE
            itemBinding.notesText.visibility = View.GONE
        }
        // A 12-hour clock with an am/pm marker, formatted in the device's default locale.
        itemBinding.dateTimeText.text = SimpleDateFormat("MMM dd, yyyy hh:mm aa", Locale.getDefault()).format(
                model.dateInMillis
            )
        // Holders are recycled, so every listener is replaced on each bind to capture the current
        // model.
        clickArea.setOnClickListener(ResultClickListener(adapter, this, model))

        clickArea.setOnLongClickListener(ResultLongClickListener(this, model))
        itemBinding.menuButton.setOnClickListener(ClickRouter(4, this))
        itemBinding.popupAnchor.setOnClickListener(ClickListener(this,6, model))
        bindFavourite(model)
    }

    fun toggleSelection(model: ResultModel, rowBinding: ScanHistoryItemBinding) {
        model.isChecked = model.isChecked.not()
        rowBinding.scanHistoryClick.setBackgroundResource(
            if (model.isChecked) R.color.colorPrimaryDark else android.R.color.transparent
        )
        // True while at least one adapter item is checked, and false when adapter.items is null.
        val multiSelect = adapter.items?.any { it.isChecked }?:false

        adapter.multiSelect = multiSelect
        val selectedItems = adapter.items?.filter { it.isChecked}

        // Sends a copy of the checked items, or null when the adapter has no list.
        ConstantsHolder.defaultHandler?.invoke(selectedItems?.let { ArrayList(it) })
    }

    fun bindFavourite(model: ResultModel) {
            // The icon follows isfavorite each time the row is bound.
            itemBinding.favoriteButton.setImageResource(if (model.isfavorite) R.drawable.favourite_filled
            else R.drawable.favourite_empty)
            itemBinding.favoriteButton.setOnClickListener(ResultClickListener(model, this, adapter))
        }
}
