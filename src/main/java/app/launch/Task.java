/*
 * Single-action unit of work, triggered through execute with no arguments.
 */
package app.launch;

public interface Task {
    void execute();
}
