// Stand-in for the output stream the protobuf encoder writes to, under the name R8 left.
package writers;

import java.io.OutputStream;

public abstract class DataWriter extends OutputStream {
}
