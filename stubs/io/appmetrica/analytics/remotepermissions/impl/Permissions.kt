// Stand-ins for AppMetrica's remote-permissions model and its proto message (AppMetrica isn't in the build).
package io.appmetrica.analytics.remotepermissions.impl

data class PermissionsModel(val permissions: Set<String>)

class PermissionsProto {
    @JvmField
    var permissions: Array<ByteArray>? = null
}
