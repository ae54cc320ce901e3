/*
 * Declares an empty final class with no members.
 */
package app.init;

public final class Placeholder {

}
