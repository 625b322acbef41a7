// Stand-in for Firebase Remote Config (not served here; its Tasks are play-services-tasks'): fetches bring nothing new, so every key
// answers with the default the app set (or the type's empty value).
package com.google.firebase.remoteconfig

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks
import configstore.ConfigCache
import configstore.ConfigContainer
import configstore.ConfigFetchHandler
import org.json.JSONObject
import java.util.concurrent.Executor

class FirebaseRemoteConfigSettings private constructor(val fetchTimeoutInSeconds: Long, val minimumFetchIntervalInSeconds: Long) {
    class Builder {
        private var timeout = 60L
        private var interval = 43200L
        fun setFetchTimeoutInSeconds(seconds: Long) = apply { timeout = seconds }
        fun setMinimumFetchIntervalInSeconds(seconds: Long) = apply { interval = seconds }
        fun build() = FirebaseRemoteConfigSettings(timeout, interval)
    }
}

class FirebaseRemoteConfig private constructor() {
    /** The defaults the app set; fetches bring nothing new, so every read answers from here. */
    @JvmField
    val defaultConfigsCache = ConfigCache()

    @JvmField
    val fetchHandler = ConfigFetchHandler()

    /** Runs the config steps on the calling thread. */
    @JvmField
    val executor = Executor { it.run() }

    var settings: FirebaseRemoteConfigSettings? = null
        private set

    fun setConfigSettingsAsync(settings: FirebaseRemoteConfigSettings): Task<Void> {
        this.settings = settings
        fetchHandler.metadata.preferences.putLong("minimum_fetch_interval_in_seconds", settings.minimumFetchIntervalInSeconds)
        return Tasks.forResult(null)
    }

    fun setDefaultsAsync(values: Map<String, Any>): Task<Void> {
        val strings = values.mapValues { (_, v) -> if (v is ByteArray) String(v) else v.toString() }
        defaultConfigsCache.put(ConfigContainer(JSONObject(strings)))
        return Tasks.forResult(null)
    }

    /** Completes successfully; nothing was fetched, so nothing new is activated. */
    fun fetchAndActivate(): Task<Boolean> = activate()

    fun activate(): Task<Boolean> = Tasks.forResult(false)

    fun getString(key: String): String = defaultConfigsCache.getString(key) ?: ""

    fun getBoolean(key: String): Boolean = getString(key) == "true"

    fun getLong(key: String): Long = getString(key).toLongOrNull() ?: 0L

    companion object {
        private val instance = FirebaseRemoteConfig()

        @JvmStatic
        fun getInstance() = instance
    }
}
