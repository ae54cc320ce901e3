/*
 * Marker interface with no methods, declared in the monitor package.
 */
package webview.monitor;

public interface MonitorTag {
}
