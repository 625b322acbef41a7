package app.popupmenu

import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout

/**
 * Views of one filterpopup_layout row, kept in the row's tag by PopupMenuAdapter.
 */
class ViewHolder {
    lateinit var tvTitle: TextView
    lateinit var ivImage: ImageView
    lateinit var layout_popmenu: ConstraintLayout
}
