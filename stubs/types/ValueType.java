// Stand-in for DivKit's schema value types (DivKit isn't in the build), as far as
// app.ads.util.CommonUtils.toSchemaType names them.
package types;

public enum ValueType {
    STRING, INTEGER, NUMBER, BOOLEAN, DATETIME, COLOR, URL, DICT, ARRAY
}
