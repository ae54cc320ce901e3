/*
 * Declares an empty interface that serves as the type of Logger's sink fields.
 */
package app.log2;

public interface LogSink {

}
