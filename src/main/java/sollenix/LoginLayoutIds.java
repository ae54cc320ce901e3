/*
 * Single int constant equal to its name's hex digits, 0x7f0c046d.
 */
package sollenix;

public final class LoginLayoutIds {
    public static final int layout_7f0c046d = 2131493997;
}
