/*
 * Declares an empty final class with no members of its own.
 */
package emulator;

public final class Sentinel {}
