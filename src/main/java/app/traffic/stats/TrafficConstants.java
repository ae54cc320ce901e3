/*
 * A final class that declares no members.
 */
package app.traffic.stats;

public final class TrafficConstants {
}
