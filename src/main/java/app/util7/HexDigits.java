package app.util7;

/**
 * The lower-case hex digits, indexed by nibble value, for writing digests as text.
 */
public final class HexDigits {
    public static final char[] DIGITS = {
            '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'a', 'b', 'c', 'd', 'e', 'f'
    };

    private HexDigits() {
    }
}
