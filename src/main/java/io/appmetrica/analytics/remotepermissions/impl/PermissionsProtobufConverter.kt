/*
 * Converts the permissions model to and from its protobuf form. Each permission string is encoded
 * as UTF-8 bytes and decoded back the same way.
 */
package io.appmetrica.analytics.remotepermissions.impl

import io.appmetrica.analytics.coreapi.internal.data.ProtobufConverter

internal class PermissionsProtobufConverter : ProtobufConverter<PermissionsModel, PermissionsProto> {
    override fun fromModel(model: PermissionsModel) = PermissionsProto().also {
        it.permissions = model.permissions.map { permission -> permission.toByteArray() }.toTypedArray()
    }

    override fun toModel(proto: PermissionsProto) = PermissionsModel(
        permissions = proto.permissions?.map { permission -> String(permission) }?.toSet() ?: emptySet()
    )
}
