/*
 * Mutable record pairing a timestamp with a label, starting at 0 and an empty string rather than
 * null.
 */
package app.model;

public class TimedEntry {
  public long timestamp = 0;
  public String label = "";
}
