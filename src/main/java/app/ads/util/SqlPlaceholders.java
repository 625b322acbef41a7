/*
 * Appends count question marks separated by commas to sb, so 3 gives ?,?,?, while 0 or a negative
 * count appends nothing.
 */
package app.ads.util;

public abstract class SqlPlaceholders {

    public static void appendPlaceholders(int count, StringBuilder sb) {
        int index = 0;
        while (index < count) {
            sb.append("?");
            if (index < count - 1) {
                sb.append(",");
            }
            index++;
        }
    }
}
