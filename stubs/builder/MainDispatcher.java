// Stand-in for kotlinx.serialization's descriptor builder that R8 left under this name, as
// LambdaDispatcher's kind 15 calls it; it hands on to the served buildSerialDescriptor.
package builder;

import elements.ElementsBuilder;
import kotlinx.serialization.descriptors.SerialDescriptor;
import kotlinx.serialization.descriptors.SerialDescriptorsKt;
import reflect.descriptor.DescriptorKind;
import reflect.descriptor.TypeDescriptor;
import reflect.descriptor.TypeDescriptorImpl;

public final class MainDispatcher {
    private MainDispatcher() {
    }

    public static TypeDescriptor buildDescriptor(String serialName, DescriptorKind kind, TypeDescriptor[] typeParameters,
                                                 ElementsBuilder builder) {
        SerialDescriptor[] parameters = new SerialDescriptor[typeParameters.length];
        for (int i = 0; i < typeParameters.length; i++) {
            parameters[i] = ((TypeDescriptorImpl) typeParameters[i]).getDescriptor();
        }
        return new TypeDescriptorImpl(SerialDescriptorsKt.buildSerialDescriptor(serialName, kind.getKind(), parameters, builder));
    }
}
