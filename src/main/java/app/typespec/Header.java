/*
 * Record header holding a length and one flag byte, converting values through UnsignedCasts so the
 * flags read back as 0 to 255.
 */
package app.typespec;

import app.util.UnsignedCasts;
import app.chunk.BaseRecord;

public class Header extends BaseRecord {

    public Header(int size, long offset) {
        // 514 is the record type of a type spec header
        super(514, size, offset);
    }

    public int length;
    public byte flags;


    public void checkShortRange(int value) {
        UnsignedCasts.intToShort(value);
    }

    public int getLength() {
        return length;
    }

    public void setLength(long value) {
        // Throws ArithmeticException for negative values or values above Integer.MAX_VALUE.
        length = UnsignedCasts.longToUnsignedInt(value);
    }

    public short getFlags() {
        // Masking makes a stored 0xFF read as 255, not -1.
        return UnsignedCasts.byteToUnsignedShort(flags);
    }

    public void setFlags(short value) {
        // Keeps only the low 8 bits, so 300 is stored as 44.
        flags = UnsignedCasts.shortToByte(value);
    }

    public void checkFlags(short value) {
        UnsignedCasts.shortToByte(value);
    }
}
