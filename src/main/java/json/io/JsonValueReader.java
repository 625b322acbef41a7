/*
 * Contract for reading one value from an Android JsonReader.
 */
package json.io;

import android.util.JsonReader;

import java.io.IOException;

public interface JsonValueReader {
    public Object read(JsonReader reader) throws IOException;
}
