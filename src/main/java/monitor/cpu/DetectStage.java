/*
 * Names the stages a detection state reports through getState.
 */
package monitor.cpu;

public enum DetectStage {
    PROCESS_DETECT,
    PROCESS_DOUBLE_DETECT,
    THREAD_DETECT,
    COOL_DOWN,
    IDLE
}
