/*
 * Formatter restricted to String input, adding nothing beyond Formatter's method.
 */
package stringformat;

import app.util.formatter.Formatter;

public interface StringFormatter extends Formatter<String> {
}
