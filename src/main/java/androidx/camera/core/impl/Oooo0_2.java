/*
 * Static helpers that each call getConfig() on the given ReadableConfig and forward one call to
 * the returned Config, returning its result unchanged. No state is kept, so every answer depends
 * only on that Config at call time.
 */
package androidx.camera.core.impl;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.util.Set;

public final class Oooo0_2 {
    public static boolean OooO00o(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().OooO0O0(option);
    }

    /**
     * Returns nothing; the matcher and prefix go straight to findOptions, so any effect of the
     * search happens inside the Config.
     */
    public static void OooO0O0(ReadableConfig config, @NonNull String prefix, @NonNull Config.OptionMatcher matcher) {
        config.getConfig().findOptions(prefix, matcher);
    }

    @NonNull
    public static Config.OptionPriority OooO0OO(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().OooO0o0(option);
    }

    @NonNull
    public static Set OooO0Oo(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().OooOOo(option);
    }

    @Nullable
    public static Object OooO0o(ReadableConfig config, @NonNull Config.Option option) {
        return config.getConfig().OooO00o(option);
    }

    @NonNull
    public static Set OooO0o0(ReadableConfig config) {
        return config.getConfig().listOptions();
    }

    /**
     * valueIfMissing is passed through untouched, so the Config alone decides when the fallback is
     * returned.
     */
    @Nullable
    public static Object OooO0oO(ReadableConfig config, @NonNull Config.Option option, @Nullable Object valueIfMissing) {
        return config.getConfig().retrieveOption(option, valueIfMissing);
    }

    /**
     * The requested priority travels with the option into retrieveOptionWithPriority.
     */
    @Nullable
    public static Object OooO0oo(ReadableConfig config, @NonNull Config.Option option, @NonNull Config.OptionPriority priority) {
        return config.getConfig().retrieveOptionWithPriority(option, priority);
    }
}
