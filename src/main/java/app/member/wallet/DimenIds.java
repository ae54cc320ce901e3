/*
 * Holds two compile-time integer constants, which are inlined into each class that reads them.
 */
package app.member.wallet;

/**
 * Resource ids.
 */
public final class DimenIds {

    public static final int DIMEN_1 = 2131099695;

    public static final int DIMEN_2 = 2131100318;
}
