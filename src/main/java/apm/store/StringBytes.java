/*
 * Holds a static enabled flag and a replaceable Checker, by default one whose isEnabled always
 * returns false, plus a helper that turns strings into UTF-8 bytes.
 */
package apm.store;

import android.content.Context;

import java.io.UnsupportedEncodingException;

public final class StringBytes {
    public static boolean enabled;
    public static Checker checker = new DisabledChecker();

    public static class DisabledChecker implements Checker {
        @Override
        public boolean isEnabled(Context context) {
            return false;
        }
    }

    /**
     * 将字符串转换为 UTF-8 字节数组
     *
     * @param data 待转换的字符串
     * @return 字节数组，字符串为空时返回 null
     */
    public static byte[] toBytes(String data) {
        byte[] bytes = null;
        try {
            if (data != null && data.length() > 0) {
                bytes = data.getBytes("UTF-8");
            }
        } catch (UnsupportedEncodingException e) {
            // The fallback uses the platform default charset; data is non-empty here because only
            // the UTF-8 call can throw.
            bytes = data.getBytes();
        }
        return bytes;
    }

    public interface Checker {
        boolean isEnabled(Context context);
    }
}
