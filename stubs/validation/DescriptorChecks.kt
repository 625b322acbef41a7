// Stand-in for kotlinx.serialization's check before the alternative names map is built, as LambdaDispatcher's
// kind 16 calls it: alternative names are read only where the format allows them.
package validation

import json.JsonFormat
import reflect.descriptor.TypeDescriptor

object DescriptorChecks {
    fun check(descriptor: TypeDescriptor, format: JsonFormat) {
        check(format.useAlternativeNames) { "Alternative names are turned off for " + descriptor.getDescriptorName() }
    }
}
