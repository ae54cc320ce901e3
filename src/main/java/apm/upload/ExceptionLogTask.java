/*
 * Moves logs parked in a LogBuffer into ExceptionReporter once ApmDelegate.g.a.e is true;
 * ExceptionReporter.onTick posts it to the pool.
 */
package apm.upload;

import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

/**
 * 异常日志上报任务
 */
public class ExceptionLogTask implements Runnable {

    /**
     * 日志写入的缓冲区域
     */
    public final LogBuffer owner;

    public ExceptionLogTask(LogBuffer owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            // APM 尚未启动时不处理缓冲区
            if (!ApmDelegate.g.a.e) {
                // Returning here leaves the buffered entries in place for a later tick.
                return;
            }
            //首先从集合中取出所有的数据，然后清空集合
            final LinkedList<LogEntry> temp = new LinkedList<>();
            synchronized (owner.entries) {
                temp.addAll(owner.entries);
                owner.entries.clear();
            }
            LogEntry logEntry;
            // 逐条交给上报器处理
            while (!temp.isEmpty()) {
                logEntry = temp.poll();
                if (logEntry != null) {
                    // isCrash is false because crash entries were already converted to their final
                    // JSON before buffering; the null extra message reaches getServiceSwitch as
                    // null.
                    ExceptionReporter.getInstance().addRecord(logEntry.key, logEntry.json, null, false);
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
