/*
 * Declares an empty interface with no methods or constants.
 */
package app.callback;

public interface Marker {
}
