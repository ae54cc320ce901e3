/*
 * Collects drawable ids: seven wealth-level entries read from the uikit R class, plus nine indexed
 * values, ID_0 to ID_8, assigned from fixed literals in a static initializer.
 */
package resourceIds;

import com.daltavia.core.uikit.R;

public final class DrawableIds {

    /**
     * Levels 1 to 7 map one-to-one onto drawables of the same name.
     */
    public static final int wealth_level_1 = R.drawable.wealth_level_1;
    public static final int wealth_level_2 = R.drawable.wealth_level_2;
    public static final int wealth_level_3 = R.drawable.wealth_level_3;
    public static final int wealth_level_4 = R.drawable.wealth_level_4;
    public static final int wealth_level_5 = R.drawable.wealth_level_5;
    public static final int wealth_level_6 = R.drawable.wealth_level_6;
    public static final int wealth_level_7 = R.drawable.wealth_level_7;

    /**
     * As blank finals set in the static block, these are read at runtime and cannot be switch case
     * labels.
     */
    public static final int ID_0;
    public static final int ID_1;
    public static final int ID_2;
    public static final int ID_3;
    public static final int ID_4;
    public static final int ID_5;
    public static final int ID_6;
    public static final int ID_7;
    public static final int ID_8;

    static {
        ID_0 = 2131233454;
        ID_1 = 2131233223;
        ID_2 = 2131233224;
        ID_3 = 2131233448;
        ID_4 = 2131233449;
        ID_5 = 2131233451;
        ID_6 = 2131233450;
        ID_7 = 2131233452;
        ID_8 = 2131233453;
    }
}
