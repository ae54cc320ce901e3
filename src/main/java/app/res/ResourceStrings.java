/*
 * Holds one compile-time int constant whose name repeats its own value.
 */
package app.res;

public final class ResourceStrings {
    public static final int STRING_2131886684 = 2131886684;
}
