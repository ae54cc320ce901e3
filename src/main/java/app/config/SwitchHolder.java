/*
 * Shared mutable slot for the active SwitchConfig, starting out all-false.
 */
package app.config;

public class SwitchHolder {
    public static SwitchConfig switches = new NoOpSwitchConfig();
}
