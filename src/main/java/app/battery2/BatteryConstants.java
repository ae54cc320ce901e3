/*
 * Declares an empty final class in the battery package with no members.
 */
package app.battery2;

public final class BatteryConstants {
}
