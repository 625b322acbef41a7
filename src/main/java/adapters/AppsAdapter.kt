/*
 * Binds a list of AppInfo entries to rows of the li_other_types_create layout, setting each row's
 * icon and title and giving it a ClickListener built with the app, kind 1 and the adapter's
 * context. Callers fill items and set context. The adapter sends no change notices itself, so the
 * caller must notify it after editing items for the change to appear.
 */
package adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.barcode.input.AppInfo
import app.create.ui.ClickListener
import com.solvilor.qr.codescanner.barreader.qrgenerator.R

/** Rows of the installed-apps form: each app's icon and name; a tap hands the app to ClickListener kind 1. */
class AppsAdapter : RecyclerView.Adapter<AppsAdapter.AppViewHolder>() {
    /**
     * Passed as-is to each row's ClickListener, so if it is still null when rows bind, the
     * listeners receive null.
     */
    var context: Context? = null
    @JvmField
    var items: ArrayList<AppInfo> = ArrayList()

    /**
     * Looks up the two views once per inflated row, so binding only sets their content.
     */
    class AppViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val icon: ImageView = view.findViewById(R.id.iv_prof)
        val name: TextView = view.findViewById(R.id.tv_title)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AppViewHolder =
        AppViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.li_other_types_create, parent, false))

    /**
     * A new listener replaces the recycled row's previous one, so a tap always reaches the app now
     * at this position.
     */
    override fun onBindViewHolder(holder: AppViewHolder, position: Int) {
        val app = items[position]
        holder.icon.setImageDrawable(app.icon)
        holder.name.text = app.appName
        holder.itemView.setOnClickListener(ClickListener(app, 1, context))
    }

    override fun getItemCount(): Int = items.size
}
