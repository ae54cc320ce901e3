// Stand-in for the Aliyun Log Service producer SDK (not on Maven Central): logs are kept in memory
// (the newest 1000) and nothing is sent anywhere.
package com.aliyun.sls.android.producer;

import java.util.ArrayDeque;
import java.util.Deque;

public class LogProducerClient {
    private static final int MAX_KEPT = 1000;
    private final LogProducerConfig config;
    private final LogProducerCallback callback;
    private final Deque<Log> kept = new ArrayDeque<>();

    public LogProducerClient(LogProducerConfig config) {
        this(config, null);
    }

    public LogProducerClient(LogProducerConfig config, LogProducerCallback callback) {
        this.config = config;
        this.callback = callback;
    }

    public synchronized LogProducerResult addLog(Log log) {
        if (log == null) return LogProducerResult.LOG_PRODUCER_INVALID;
        if (kept.size() >= MAX_KEPT) kept.removeFirst();
        kept.addLast(log);
        return LogProducerResult.LOG_PRODUCER_OK;
    }

    public synchronized int getKeptCount() {
        return kept.size();
    }

    public void destroyLogProducer() {
    }
}
