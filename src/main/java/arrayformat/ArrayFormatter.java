/*
 * Formatter specialised to String arrays; adds no methods of its own.
 */
package arrayformat;

import app.util.formatter.Formatter;

public interface ArrayFormatter extends Formatter<String[]> {
}
