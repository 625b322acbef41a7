/*
 * Lists the device's non-system apps in a RecyclerView. createBinding inflates the layout and
 * throws if the progress bar or the list view is missing. bindViews installs an adapter with an
 * empty list and launches LoadAppsCoroutine on the IO dispatcher; that coroutine stores the result
 * of loadInstalledApps in apps and then switches to the main thread to show it. The running load
 * is kept in loadJob, so a later bind or onDestroyView cancels it. Focus changes are routed to
 * ActionHandler kind 1.
 */
package app.barcode.input

import adapters.AppsAdapter
import android.content.Context
import android.content.pm.ApplicationInfo
import android.content.pm.PackageManager
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ProgressBar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBindings
import app.binding.HistoryListBinding as AllAppsBinding
import app.ui.handlers.ActionHandler as ActionCallback
import com.solvilor.qr.codescanner.barreader.qrgenerator.R
import comparators.AppNameComparator
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import app.util2.onFocusChanged
import app.create.ui.CreateViewModel
import java.util.Locale

class InstalledAppsFragment() : BaseFragment<AllAppsBinding>() {
	/**
	 * activityViewModels returns the instance scoped to the host activity, which is shared with
	 * other fragments of that activity.
	 */
	private val viewModel by activityViewModels<CreateViewModel>()
	/** The screen's view model, as ActionHandler kind 1 reads it. */
	val createViewModel: CreateViewModel get() = viewModel
	@JvmField
	var apps: ArrayList<AppInfo>? = null
	@JvmField
	var adapter: AppsAdapter? = null
	/**
	 * The scope that launches the load is not tied to the fragment's lifecycle, so this handle is
	 * the only way the load gets stopped.
	 */
	private var loadJob: Job? = null

	override fun onDestroyView() {
		loadJob?.cancel()
		loadJob = null
		super.onDestroyView()
	}

	override val formName: String get() {
		return ""
	}

	override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): AllAppsBinding {
		val view = inflater.inflate(R.layout.fr_form_all_apps, container, false)
		// Id of the first required view that could not be found
		var missingId = R.id.pb_loading
		val pbLoading = ViewBindings.findChildViewById<ProgressBar>(view, R.id.pb_loading)
		if (pbLoading != null) {
			missingId = R.id.rv_apps_actions
			val rvInstalledApps = ViewBindings.findChildViewById<RecyclerView>(view, R.id.rv_apps_actions)
			if (rvInstalledApps != null) {
				return AllAppsBinding(
					view as ConstraintLayout, pbLoading, rvInstalledApps
				)
			}
		}
		val missingName = view.resources.getResourceName(missingId)
		throw NullPointerException("Missing required view with ID: ".plus(missingName))
	}

	override fun bindViews(view: View) {
		if (isAdded) {
			// apps is reset to an empty list here until the background load stores its result.
			apps = ArrayList()
			val context = view.context
			if (context != null) {
				binding!!.recyclerView.setLayoutManager(LinearLayoutManager(context))
				val AdapterData = ArrayList<AppInfo>()
				adapter = AppsAdapter().apply {
					this.context = context
					items = AdapterData
				}
				binding!!.recyclerView.adapter = adapter
				// Cancelling the previous job keeps two loads from running at once when views are
				// bound again.
				loadJob?.cancel()
				loadJob = CoroutineScope(Dispatchers.IO).launch(block = LoadAppsCoroutine(view, this))

				onFocusChanged = { url -> ActionCallback(this, 1, view)(url) }
			}
		}
	}

	companion object {
		const val INITIAL_STATE = 0

		/**
		 * Only the first character changes, and it is title-cased in the default locale. "camera"
		 * becomes "Camera", while "Camera" and "" come back unchanged.
		 */
		fun capitalize(word: String): String {
			if (word.isEmpty()) return word
			val first = word[0]
			val afterCaseChange = if (Character.isLowerCase(first)) {
				first.titlecase(Locale.getDefault())
			} else {
				first.toString()
			}
			return "$afterCaseChange${word.substring(1)}"
		}

		fun loadInstalledApps(
			f: InstalledAppsFragment,
			context: Context,
		): ArrayList<AppInfo> {
			val flags = PackageManager.GET_META_DATA
			val packages = context.packageManager.getInstalledApplications(flags)
			val appList = ArrayList<AppInfo>()
			for (packageInfo in packages) {
				// System apps are skipped
				if (packageInfo.flags and ApplicationInfo.FLAG_SYSTEM != ApplicationInfo.FLAG_SYSTEM) {
					val appname = packageInfo.loadLabel(context.packageManager).toString()
					val icon = packageInfo.loadIcon(context.packageManager)
					val pkg = packageInfo.packageName
					val appDetailOB = AppInfo().apply {
						appName = appname
						this.icon = icon
						packageName = pkg
					}
					appList.add(appDetailOB)
				}
			}
			// Sorting is skipped for zero or one entry, since the order cannot change.
			if (appList.size > 1) {
				appList.sortWith(AppNameComparator(5, f))
			}
			return appList
		}
	}
}
