package model;

/** One labelled field of a typed value: a string resource for the label, and the value. */
public final class KeyValue {
    public final int labelRes;
    public final String value;

    public KeyValue(int labelRes, String value) {
        this.labelRes = labelRes;
        this.value = value;
    }
}
