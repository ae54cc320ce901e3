/*
 * Declares an empty final class with no fields or methods.
 */
package app.util10;

public final class PlaceholderF {
}
