/*
 * Fallback SwitchConfig that answers false to every query. Every switch, sample, blacklist,
 * permission and module check reads as off, whatever key is passed.
 */
package app.config;

public class NoOpSwitchConfig implements SwitchConfig {

    @Override
    public boolean isEnabled(String key) {
        return false;
    }

    @Override
    public boolean isSampled(String key) {
        return false;
    }

    @Override
    public boolean isBlacklisted(String key) {
        return false;
    }

    @Override
    public boolean getLogTypeSwitch(String key) {
        return false;
    }

    @Override
    public boolean getServiceSwitch(String key) {
        return false;
    }

    @Override
    public boolean isAllowed(String key1, String key2) {
        return false;
    }

    @Override
    public boolean getModuleSwitch(String module) {
        return false;
    }
}
