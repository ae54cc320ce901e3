package briterio;

import app.util.formatter.Formatter2;

/**
 * Formatter for throwables.
 */
public interface ThrowableFormatter extends Formatter2<Throwable> {
}
