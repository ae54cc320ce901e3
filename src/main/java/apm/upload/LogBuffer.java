package apm.upload;

import java.util.LinkedList;

/**
 * APM 启动前暂存日志的缓冲区
 */
public class LogBuffer {
    /**
     * 异常日志集合
     */
    public final LinkedList<LogEntry> entries = new LinkedList<>();
    /**
     * 缓冲区是否已关闭，关闭后不再接收日志
     */
    public volatile boolean closed = false;
}
