/*
 * Null-tolerant string helpers: emptiness and blankness tests, a digit-only check, substring
 * matching with optional case folding, and joining of iterables with a separator.
 */
package app.util;

import java.util.Iterator;

public class StringUtils {

    public static boolean isEmpty(final CharSequence cs) {
        return cs == null || cs.length() == 0;
    }

    public static boolean isNumeric(final CharSequence cs) {
        if (isEmpty(cs)) {
            return false;
        }
        final int sz = cs.length();
        for (int i = 0; i < sz; i++) {
            // Character.isDigit accepts any Unicode digit, not only ASCII 0 to 9, and signs or
            // decimal points fail, so "-1" and "1.5" return false.
            if (!Character.isDigit(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /**
     * 连接集合中的元素
     *
     * @param iterable  数组集合
     * @param separator 分割符
     * @return 链接字符串
     */
    public static String join(Iterable<?> iterable, String separator) {
        if (iterable == null) {
            return null;
        }
        return joinIterator(iterable.iterator(), separator);
    }

    /**
     * 合并
     *
     * @param iterator  迭代器
     * @param separator 分割符
     * @return 字符串.
     */
    public static String joinIterator(Iterator<?> iterator, String separator) {

        if (iterator == null) {
            return null;
        }
        if (!iterator.hasNext()) {
            return "";
        }
        Object first = iterator.next();
        // A single element is returned through its own toString, and a lone null element yields
        // null rather than an empty string.
        if (!iterator.hasNext()) {
            Object result = first;
            return result == null ? null : result.toString();
        }
        StringBuilder buf = new StringBuilder(256);
        // Null elements add no text but still receive separators, so a, null, b joined with ","
        // gives "a,,b".
        if (first != null) {
            buf.append(first);
        }
        while (iterator.hasNext()) {
            // A null separator concatenates the elements directly.
            if (separator != null) {
                buf.append(separator);
            }
            Object obj = iterator.next();
            if (obj != null) {
                buf.append(obj);
            }
        }
        return buf.toString();
    }

    /** Null, empty or only whitespace. */
    public static boolean isBlank(final CharSequence cs) {
        if (cs == null) {
            return true;
        }
        // Empty text has no characters to test, so it counts as blank.
        for (int i = 0; i < cs.length(); i++) {
            if (!Character.isWhitespace(cs.charAt(i))) {
                return false;
            }
        }
        return true;
    }

    /** Whether text contains part (case ignored when ignoreCase); false when either is null. */
    public static boolean matches(final String text, final String part, final boolean ignoreCase) {
        if (text == null || part == null) {
            return false;
        }
        if (ignoreCase) {
            // Locale.ROOT keeps the lowercasing independent of the default locale, so the result
            // does not follow rules such as Turkish dotted and dotless i.
            return text.toLowerCase(java.util.Locale.ROOT).contains(part.toLowerCase(java.util.Locale.ROOT));
        }
        return text.contains(part);
    }
}
