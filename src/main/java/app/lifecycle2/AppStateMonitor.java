/*
 * Accepts lifecycle callbacks and reports a name and a foreground flag.
 */
package app.lifecycle2;

public interface AppStateMonitor {
    void registerCallbacks(ActivityCallbacks activityCallbacks);

    public String getName();

    public boolean isForeground();
}
