package stringformat;

import app.util.formatter.Formatter2;

/**
 * Formatter for string values.
 */
public interface StringFormatter extends Formatter2<String> {
}
