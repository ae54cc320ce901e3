/*
 * Converts a string to UTF-8 bytes and returns null for null or empty input.
 */
package app.util5;

import android.os.Handler;
import android.os.Looper;

import java.io.UnsupportedEncodingException;

public final class ByteUtils {

    static {
        // Creates a Handler on the main looper when the class loads, but keeps no reference to it.
        new Handler(Looper.getMainLooper());
    }

    public static byte[] toUtf8Bytes(String s) {
        byte[] bytes = null;
        try {
            if (s != null && s.length() > 0) {
                bytes = s.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            bytes = s.getBytes();
        }
        return bytes;
    }

}
