/*
 * Declares an empty final class with no fields, methods or behavior.
 */
package app.stub2;

public final class Placeholder
{
}
