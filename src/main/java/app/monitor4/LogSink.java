/*
 * Declares no methods, so implementing it adds no behavior.
 */
package app.monitor4;

public interface LogSink {
}
