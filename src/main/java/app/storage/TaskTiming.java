package app.storage;

/**
 * Mutable record of a named task's start, pause and end times.
 */
public class TaskTiming {
	public String name;
	public long startTime, pauseTime, endTime;
}
