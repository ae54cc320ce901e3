/*
 * Declares an empty completion listener interface with no methods to implement.
 */
package listener;

public interface OnCompletionListener {
}
