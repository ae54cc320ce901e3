/*
 * Declares an empty final class with no fields or methods of its own.
 */
package placeholder.empty;

public final class UnusedHolderA {
}
