// Stand-in for protobuf's mutable message type under the R8 name LayoutUtils' wire readers use.
package com.google.android.gms.internal.play_billing;

public interface MutableMessage {
}
