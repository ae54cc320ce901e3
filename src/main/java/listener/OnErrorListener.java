/*
 * Declares an empty error listener interface with no methods to implement.
 */
package listener;

public interface OnErrorListener {
}
