package app.lazy;

import java.util.List;

import model.KeyValue;

/** Builds the labelled fields of the typed values in ui/result. */
public final class ResultTypeNames {
    private ResultTypeNames() {
    }

    /** Adds the value under its label. */
    public static void addTagged(int labelRes, String value, List list) {
        list.add(new KeyValue(labelRes, value));
    }

    /** Appends the value and the closing character, and gives the whole text. */
    public static String appendAndToString(StringBuilder sb, String value, char end) {
        return sb.append(value).append(end).toString();
    }
}
