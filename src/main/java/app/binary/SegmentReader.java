/*
 * Reads one table entry into an 8-byte buffer ordered by the header's endianness flag, keeping the
 * result in the inherited data field.
 */
package app.binary;

import java.io.IOException;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;

public class SegmentReader extends BinaryChunk {

    public SegmentReader(BufferSource source, ChunkHeader header, int index) throws IOException {
        ByteBuffer buffer = ByteBuffer.allocate(8);
        ByteOrder order = header.bigEndian ? ByteOrder.BIG_ENDIAN : ByteOrder.LITTLE_ENDIAN;
        buffer.order(order);
        // Example: dataOffset 100, entrySize 16 and index 2 give offset 100 + 32 + 44 = 176.
        data = source.read(buffer, header.dataOffset + index * header.entrySize + 44L);
    }

}
