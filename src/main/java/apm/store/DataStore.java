/*
 * Process-wide holder of the reporter registry, the shared DataEntry queue and the closed flag,
 * created once through getInstance with double-checked locking on the volatile instance. Its
 * constructor keeps the application context and starts a LogSender worker given the same queue and
 * flag.
 */
package apm.store;

import android.content.Context;

import java.util.LinkedList;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * 数据存储器
 */
public final class DataStore {

    public static volatile DataStore instance;

    public final Context context;

    public final Map<String, BaseReporter> reporters;

    public final AtomicBoolean closed = new AtomicBoolean(false);

    public final LinkedList<DataEntry> queue = new LinkedList<>();

    public LogSender worker;

    public DataStore(Context context) {
        this.context = context.getApplicationContext();
        reporters = new ConcurrentHashMap<>();
        worker = new LogSender(this.context, this, queue, closed);
        worker.start();
    }

    /**
     * 获取存储器的对象
     *
     * @param context 上下文对象
     * @return 存储器实例
     */
    public static DataStore getInstance(Context context) {
        // Only the first caller's context is used; later calls return the existing store and
        // ignore the argument.
        if (instance == null) {
            synchronized (DataStore.class) {
                if (instance == null) {
                    instance = new DataStore(context);
                }
            }
        }
        return instance;
    }

    public void register(String type, BaseReporter reporter) {
        // Once closed, registration is skipped; otherwise a second reporter for the same type
        // replaces the first.
        if (closed.get()) {
            return;
        }
        // 登记该类型的上报器
        reporters.put(type, reporter);
    }
}
