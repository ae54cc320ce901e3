/*
 * Formatter bound to Throwable values, adding no methods beyond Formatter's.
 */
package briterio;

import app.util.formatter.Formatter;

public interface ThrowableFormatter extends Formatter<Throwable> {
}
