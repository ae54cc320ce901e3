/*
 * Preset formatter for date, short level, tag and message lines.
 */
package app.log.format;

public class DefaultLogPattern extends PatternFormatter {
  public DefaultLogPattern() {
    super("{d} {l}/{t}: {m}");
  }
}
