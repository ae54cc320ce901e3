/*
 * Declares an empty class with no fields, methods or behavior of its own.
 */
package app.placeholder;

public class Placeholder {
}
