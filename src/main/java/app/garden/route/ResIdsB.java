package app.garden.route;

/**
 * Compile-time constants, inlined into callers at compile time; changing one needs callers
 * recompiled.
 */
public final class ResIdsB {
    public static final int resIdB01 = 2131821629;
    public static final int resIdB02 = 2131821883;
    public static final int resIdB03 = 2131821887;
    public static final int resIdB04 = 2131821909;
    public static final int resIdB05 = 2131821910;
    /** Tips of the on-mic weak guide: the garden bonus, in percent, for being on the mic. */
    public static final int onMicAddRateTips = res.R.string.garden_on_mic_add_rate_tips;
}
