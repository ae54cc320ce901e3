/*
 * Kinds of work; each value gets its own single-thread TaskManager executor.
 */
package app.task2;

public enum TaskType {
    IO, LIGHT_WEIGHT, TIME_SENSITIVE, CPU;
}
