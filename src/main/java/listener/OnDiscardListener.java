/*
 * Declares an empty discard listener interface with no methods to implement.
 */
package listener;

public interface OnDiscardListener {
}
