/*
 * Declares an empty final class in the loading package, holding nothing.
 */
package sud.loading;

public final class EmptyMarker {
}
