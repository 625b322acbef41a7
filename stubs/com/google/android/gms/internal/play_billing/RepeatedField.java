// Stand-in for protobuf's ProtobufList under the R8 name LayoutUtils' wire readers use.
package com.google.android.gms.internal.play_billing;

public interface RepeatedField<E> extends java.util.List<E> {
}
