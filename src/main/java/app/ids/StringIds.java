/*
 * Exposes one string resource id from the app's R class as a constant.
 */
package app.ids;

import app.R;

public final class StringIds {
    public static final int textId = R.string.greeting_text;
}
