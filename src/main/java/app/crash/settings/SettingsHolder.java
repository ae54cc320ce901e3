/*
 * Global, reassignable Settings slot that holds DefaultSettings until replaced.
 */
package app.crash.settings;

public class SettingsHolder {
    public static Settings settings = new DefaultSettings();
}
