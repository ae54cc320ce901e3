package app.util;

/**
 * Converts between signed Java integer types for unsigned use; only longToUnsignedInt checks its
 * range, while the others truncate or mask silently.
 */
public class UnsignedCasts {

    public static int longToUnsignedInt(long value) {
        if (value < 0 || value > Integer.MAX_VALUE) {
            throw new ArithmeticException("unsigned integer overflow");
        }
        return (int) value;
    }

    public static long intToUnsignedLong(int value) {
        // Masking keeps the bit pattern, so -1 becomes 4294967295.
        return value & 0xFFFFFFFFL;
    }

    public static short byteToUnsignedShort(byte value) {
        return (short) (value & 0xFF);
    }

    public static byte shortToByte(short value) {
        return (byte) value;
    }

    public static short intToShort(int value) {
        // Keeps the low 16 bits, so 70000 becomes 4464.
        return (short) value;
    }

    public static int longToInt(long flags) {
        return (int) flags;
    }
}
