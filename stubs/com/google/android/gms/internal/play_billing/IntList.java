// Stand-in for protobuf's IntList under the R8 name LayoutUtils' wire readers use.
package com.google.android.gms.internal.play_billing;

public class IntList extends java.util.ArrayList<Integer> implements RepeatedField<Integer> {
    public void addInt(int value) {
        add(value);
    }
}
