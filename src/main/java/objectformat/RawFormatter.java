/*
 * Raw-typed formatter rendering any object via String.valueOf, so null becomes "null".
 */
package objectformat;

import app.util.formatter.Formatter;

public class RawFormatter implements Formatter {
  @Override
  public String format(Object data) {
    return String.valueOf(data);
  }
}
