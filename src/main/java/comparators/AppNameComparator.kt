package comparators

import app.barcode.input.AppInfo
import app.barcode.input.InstalledAppsFragment

/** Orders the installed apps by name, capitalised as the list shows it, ignoring case (kind 5 of the first commit's comparators). */
class AppNameComparator(private val kind: Int, private val fragment: InstalledAppsFragment) : Comparator<AppInfo> {
    override fun compare(a: AppInfo, b: AppInfo): Int =
        InstalledAppsFragment.capitalize(a.appName ?: "").compareTo(InstalledAppsFragment.capitalize(b.appName ?: ""), ignoreCase = true)
}
