/*
 * Pairs a log type key with its JSON text, the unit queued by LogBuffer and ExceptionReporter.
 */
package apm.upload;

/**
 * 单条待上报的日志
 */
public class LogEntry {
    /**
     * 存储上报日志的类型
     */
    public String key;
    /**
     * 存储需要上报的日志信息
     */
    public String json;

    public LogEntry(String key, String json) {
        this.key = key;
        this.json = json;
    }
}
