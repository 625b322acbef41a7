// Stand-in for protobuf's UnknownFieldSetLite under the R8 name LayoutUtils' wire readers use: it
// keeps each unknown field's tag with its value (Long, Integer, ByteString or a nested set).
package com.google.android.gms.internal.play_billing;

import java.util.ArrayList;
import java.util.List;

public final class UnknownFieldSetBuilder {
    public final List<Integer> tags = new ArrayList<>();
    public final List<Object> values = new ArrayList<>();

    public static UnknownFieldSetBuilder empty() {
        return new UnknownFieldSetBuilder();
    }

    public void addField(int tag, Object value) {
        tags.add(tag);
        values.add(value);
    }

    public void addField(int tag, long value) {
        addField(tag, (Object) value);
    }

    public void addField(int tag, int value) {
        addField(tag, (Object) value);
    }
}
