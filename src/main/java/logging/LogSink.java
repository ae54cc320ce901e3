package logging;

/**
 * Where Logger writes: one line at an android.util.Log level.
 */
public interface LogSink {
    void log(int level, String tag, String message);
}
