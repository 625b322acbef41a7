package app.scanresult

import android.content.Context

/**
 * Base URL of a lookup service: the setting (file prefName) named like the string resource, else
 * the string itself, the service's public address.
 */
fun lookupUrl(context: Context, id: Int): String =
    context.getSharedPreferences("prefName", 0).getString(context.resources.getResourceEntryName(id), null) ?: context.getString(id)
