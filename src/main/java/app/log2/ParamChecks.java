package app.log2;

import android.text.TextUtils;

/**
 * Checks of the ids and values the analytics storage keeps, and the process name it has read.
 */
public final class ParamChecks {

    /** The current process name, once read; null until then. */
    public static String processName;

    private ParamChecks() {
    }

    /** A value is valid when it is not empty. */
    public static boolean isValid(String value) {
        return !TextUtils.isEmpty(value);
    }

    /** An id is valid when it is not empty and is not a placeholder of only zeros and dashes. */
    public static boolean isValidId(String id) {
        if (TextUtils.isEmpty(id)) {
            return false;
        }
        for (int i = 0; i < id.length(); i++) {
            char c = id.charAt(i);
            if (c != '0' && c != '-') {
                return true;
            }
        }
        return false;
    }

    /** Both null or empty, or the same text. */
    public static boolean isEqual(String first, String second) {
        if (TextUtils.isEmpty(first) && TextUtils.isEmpty(second)) {
            return true;
        }
        return TextUtils.equals(first, second);
    }
}
