/*
 * Supplies the current HandlerConfig to callers through a single method.
 */
package app.crash.config;

public interface ConfigProvider {
    HandlerConfig getConfig();
}
