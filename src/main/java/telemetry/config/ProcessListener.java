package telemetry.config;

/**
 * Told when a broadcast names a process other than the current one.
 */
public interface ProcessListener {
    void onMismatch();
}
