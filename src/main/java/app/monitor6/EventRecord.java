/*
 * Carries one timed event as plain public fields: its name and timestamp, optional start, end and
 * CPU times, the process, thread and scene names, two captured stacks, and four JSON payloads.
 * Callers set the fields directly. The constructor fills only timestamp and name, and copy clones
 * a record field by field.
 */
package app.monitor6;

import org.json.JSONObject;

public class EventRecord {
    public long timestamp;
    public String name;
    /**
     * Starts at -1 and keeps that value unless a caller assigns another; copy carries over
     * whatever is set.
     */
    public long durationId = -1;

    public long startTime;
    public boolean finished = false;

    public long endTime;

    public long cpuTime;

    public StackTraceElement[] callerStack;

    public String processName;

    public String threadName;
    public String sceneName;

    public JSONObject extraInfo;

    public JSONObject customData;

    public JSONObject metrics;

    public JSONObject logs;

    public StackTraceElement[] stackTrace;


    public EventRecord(long timestamp, String name) {
        this.timestamp = timestamp;
        this.name = name;
    }

    /**
     * Every field is assigned from this record, but the arrays and JSONObjects are shared by
     * reference, so editing a payload through the copy also changes the original.
     */
    public EventRecord copy() {
        EventRecord record = new EventRecord(this.timestamp, this.name);
        record.durationId = this.durationId;
        record.startTime = this.startTime;
        record.finished = this.finished;
        record.endTime = this.endTime;
        record.cpuTime = this.cpuTime;
        record.callerStack = this.callerStack;
        record.processName = this.processName;
        record.threadName = this.threadName;
        record.sceneName = this.sceneName;
        record.extraInfo = this.extraInfo;
        record.customData = this.customData;
        record.metrics = this.metrics;
        record.logs = this.logs;
        record.stackTrace = this.stackTrace;
        return record;
    }


}
