package app.chunk;

/**
 * One record of a binary resource table: its record type, its size in bytes and the offset in the
 * file where it starts.
 */
public class BaseRecord {

    public final int type;
    public final int size;
    public final long offset;

    public BaseRecord(int type, int size, long offset) {
        this.type = type;
        this.size = size;
        this.offset = offset;
    }

    public int getType() {
        return type;
    }

    public int getSize() {
        return size;
    }

    public long getOffset() {
        return offset;
    }
}
