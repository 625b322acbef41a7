// Stand-ins for AppMetrica's location filter and cache settings (AppMetrica isn't in the build).
package io.appmetrica.analytics.locationapi.internal

data class LocationFilter(val updateTimeInterval: Long = 5000L, val updateDistanceInterval: Float = 10f)

data class CacheArguments(val refreshPeriod: Long = 10_000L, val outdatedTimeInterval: Long = 60_000L)
