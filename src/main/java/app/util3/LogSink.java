/*
 * Declares no methods, so an anonymous subclass with an empty body is a complete sink.
 */
package app.util3;

public interface LogSink {

}
