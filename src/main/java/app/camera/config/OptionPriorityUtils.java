package app.camera.config;

import androidx.annotation.NonNull;
import androidx.camera.core.impl.Config;

/**
 * Helpers for comparing {@link Config.OptionPriority} values.
 */
public final class OptionPriorityUtils {
    /**
     * Checks if two {@link Config.OptionPriority} values are considered equal.
     *
     * @param priority '1st' priority used for compare.
     * @param otherPriority '2nd' priority used for compare.
     *
     * @return true if both are {@link Config.OptionPriority#ALWAYS_OVERRIDE} or both are
     * {@link Config.OptionPriority#REQUIRED}.
     */
    public static boolean isSamePriority(@NonNull Config.OptionPriority priority,
            @NonNull Config.OptionPriority otherPriority) {
        // Only ALWAYS_OVERRIDE and REQUIRED can match; any other priority returns false even when
        // compared with itself, so equal enum values do not always mean "same priority" here.
        if (priority == Config.OptionPriority.ALWAYS_OVERRIDE
                && otherPriority == Config.OptionPriority.ALWAYS_OVERRIDE) {
            return true;
        }
        if (priority == Config.OptionPriority.REQUIRED
                && otherPriority == Config.OptionPriority.REQUIRED) {
            return true;
        }
        return false;
    }
}
