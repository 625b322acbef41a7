/*
 * Binds one radio button per camera id in imp. Each label is built from the camera's facing text
 * and the id plus one. The row whose id equals selectedFacing is checked and shown in black.
 * Clicks go to ActionClickListener with the fragment, this adapter, the row position and the
 * shared label holder.
 */
package app.settings

import android.app.Dialog
import android.content.res.ColorStateList
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.history.ActionClickListener
import app.util2.getCameraFacing
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingFragmentNew
import com.solvilor.qr.codescanner.barreader.qrgenerator.ui.settings.SettingsActivity
import kotlin.jvm.internal.Ref

class CameraAdapter(
    val fragment: SettingFragmentNew,
    val activity: SettingsActivity,
    val imp: ArrayList<String>,
    val selectedFacing: String?,
    val dialog: Dialog
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    /**
     * Captured from the first inflated row. Unchecked rows restore the layout's own colors with
     * it, so a recycled row that was painted black does not stay black.
     */
    private var defaultTextColors: ColorStateList? = null

    override fun getItemCount(): Int = imp.size


    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val holder = (holder as CameraRadioViewHolder)
        // The label is kept in an ObjectRef so that the click listener receives the same holder
        // the text was set from.
        val itemName = Ref.ObjectRef<String>().apply { element = "" }
        var cameraType = activity.getCameraFacing(imp[position])
        if (cameraType == null) cameraType = ""
        // Example: facing text F for id "1" gives "F 2". A null facing gives " 2", and an id that
        // is not numeric throws NumberFormatException.
        cameraType = "$cameraType ${Integer.parseInt(imp[position]) + 1}"
        // Only id "0" gets the recommended suffix appended after a dash.
        itemName.element = if (imp[position] == "0") "$cameraType - ${activity.resources.getString(R.string.recommended)}"
        else cameraType
        holder.cameraRadio.apply {
            text = itemName.element
            // This is an exact, case-sensitive match, and a null selectedFacing matches no row.
            if (selectedFacing.equals(imp[position], false)) {
                isChecked = true
                setTextColor(activity.resources.getColor(R.color.black))
            } else {
                isChecked = false
                defaultTextColors?.let { setTextColor(it) }
            }
            setOnClickListener(ActionClickListener(fragment, this@CameraAdapter, position, itemName, 1))
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val holder = CameraRadioViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.rv_camera_type_item, parent, false))
        if (defaultTextColors == null) defaultTextColors = holder.cameraRadio.textColors
        return holder
    }
}
