package app.config;

/**
 * Boolean lookups by string key; SwitchHolder.switches holds the instance in use.
 */
public interface SwitchConfig {
    boolean isEnabled(String key);

    boolean isAllowed(String key1, String key2);

    boolean isSampled(String key);

    boolean isBlacklisted(String key);

    boolean getLogTypeSwitch(String key);

    boolean getServiceSwitch(String key);

    /** Whether logging for a whole module (such as "ui") is switched on. */
    boolean getModuleSwitch(String module);
}
