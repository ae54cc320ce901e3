/*
 * Declares an empty final class with no fields or methods in the stubs package.
 */
package app.res.stubs;

public final class StubRes {

}
