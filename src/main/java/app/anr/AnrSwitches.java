/*
 * Keeps two switches set from outside and answers isConfigEnabled by asking the ConfigManager
 * instance.
 */
package app.anr;

import app.config6.ConfigManager;
public class AnrSwitches {

    private static boolean anrEnabled;
    private static boolean dumpEnabled;

    public static void setAnrEnabled(boolean enabled) {
        anrEnabled = enabled;
    }

    public static boolean isConfigEnabled() {
        return ConfigManager.getInstance().isEnabled();
    }

    public static void setDumpEnabled(boolean enabled) {
        dumpEnabled = enabled;
    }

}
