/*
 * Stat file whose default path is the current process's time_in_state entry under /proc.
 */
package proc.stat;

public class TimeInStateFile extends BaseStatFile {
    public TimeInStateFile() {
        this("/proc/self/time_in_state");
    }

    public TimeInStateFile(String path) {
        super(path);
    }
}
