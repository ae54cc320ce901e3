/*
 * Marker type with no methods for the parsed info a stat file keeps.
 */
package proc.stat;

public interface StatInfo {
}
