/*
 * Generic one-method contract turning a value of type T into a String.
 */
package app.util.formatter;

public interface Formatter<T> {
  public String format(T value);
}
