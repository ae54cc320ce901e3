/*
 * Declares an empty public class with no fields, methods or behaviour.
 */
package monitor.error;

public class EmptyMarker {
}
