/*
 * Base for typed reporters that feed byte payloads into the shared DataStore queue. The
 * constructor checks both configs, reads the type from the config as a RuleSetEntry and registers
 * the reporter under it; offer then tags each non-empty payload with that type, appends it to the
 * store's bounded queue and notifies the store worker's lock.
 */
package apm.store;

import android.content.Context;
import android.text.TextUtils;

import app.report.RuleSet.RuleSetEntry;

/**
 * 数据上报器基类，将数据投递到 DataStore 的队列中
 */
public abstract class BaseReporter {

    public String tag;

    public String type;

    public long timeoutMillis;

    public long maxAgeMillis;

    public ReporterConfig config;
    public ResponseConfig responseConfig;

    public DataStore store;

    public BaseReporter(Context context, ReporterConfig config, ResponseConfig responseConfig) {
        this.config = config;
        this.responseConfig = responseConfig;
        if (config == null) {
            throw new IllegalArgumentException("config is null.");
        }
        if (responseConfig == null) {
            throw new IllegalArgumentException("responseConfig is null");
        }
        // config must also be a RuleSetEntry for this cast to succeed.
        type = ((RuleSetEntry) config).getType();
        if (TextUtils.isEmpty(type)) {
            throw new IllegalArgumentException("type is empty.");
        }
        // 将当前上报器注册到 DataStore
        store = DataStore.getInstance(context);
        store.register(type, this);
    }

    public boolean offer(byte[] message) {
        // 向缓冲区中发送数据
        boolean closed = store.closed.get();
        boolean added = false;
        // register ignores calls once the store is closed, so a type first registered after that
        // has no entry here and every offer returns false.
        if (!closed && message != null && message.length > 0 && store.reporters.get(type) != null) {
            synchronized (store.queue) {
                // closed is read again under the queue lock because it can change after the
                // unlocked check above.
                if (!store.closed.get()) {
                    // 队列已满时丢弃最早的数据
                    if (store.queue.size() >= 2000) {
                        store.queue.poll();
                    }
                    added = store.queue.add(new DataEntry(type, message));
                    // 唤醒发送线程
                    LogSender sender = store.worker;
                    synchronized (sender.lock) {
                        sender.lock.notify();
                    }
                }
            }
        }
        return added;
    }

    public abstract boolean send(String eventId, byte[] data);

    public interface ResponseConfig {
    }

    public static abstract class AbstractReporterBase implements ReporterConfig {

    }

    public interface ReporterConfig {

    }
}
