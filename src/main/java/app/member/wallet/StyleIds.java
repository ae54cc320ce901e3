/*
 * Holds one compile-time integer constant, which is inlined into each class that reads it.
 */
package app.member.wallet;

/**
 * Resource ids.
 */
public final class StyleIds {

    public static final int STYLE_1 = 2131821826;
}
