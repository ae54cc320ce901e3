/*
 * Exposes one integer resource id from the app's R class, not the integer value itself.
 */
package app.ids;

import app.R;

public final class MiscIds {
    public static final int value = R.integer.misc_value_int;
}
