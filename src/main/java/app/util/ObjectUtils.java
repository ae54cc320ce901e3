/*
 * Null-tolerant equality: the same reference or two nulls are equal, otherwise equals decides.
 */
package app.util;

public class ObjectUtils {
    public static class Equality {}

    public static final Equality helper = new Equality();
    public static boolean equal(Object a, Object b) {
        return a == b || (a != null && a.equals(b));
    }
}
