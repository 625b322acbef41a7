// Stand-in for emoji2's MetadataListReader.ByteBufferReader under the name R8 left: reads
// big-endian font tables from a buffer.
package readers;

import java.nio.ByteBuffer;

public final class ByteBufferReader {
    public final ByteBuffer buffer;

    public ByteBufferReader(ByteBuffer buffer) {
        this.buffer = buffer;
        buffer.order(java.nio.ByteOrder.BIG_ENDIAN);
    }

    public void skip(int numOfBytes) {
        buffer.position(buffer.position() + numOfBytes);
    }

    public long readUnsignedInt() {
        return buffer.getInt() & 0xFFFFFFFFL;
    }
}
