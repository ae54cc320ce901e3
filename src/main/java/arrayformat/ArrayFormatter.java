package arrayformat;

import app.util.formatter.Formatter2;

/**
 * Formats a String array as a single string.
 */
public interface ArrayFormatter extends Formatter2<String[]> {
}
