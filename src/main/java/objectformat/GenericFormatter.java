package objectformat;

import app.util.formatter.Formatter2;

public class GenericFormatter implements Formatter2 {
  @Override
  public String format(Object data) {
    // String.valueOf turns null into "null" instead of throwing.
    return String.valueOf(data);
  }
}
