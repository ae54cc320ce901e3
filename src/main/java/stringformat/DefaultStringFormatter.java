package stringformat;

public class DefaultStringFormatter implements StringFormatter {
  @Override
  public String format(String data) {
    // Returns the input unchanged, including null.
    return data;
  }
}
