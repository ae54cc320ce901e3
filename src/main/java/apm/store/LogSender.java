/*
 * Runs a background worker thread that moves in-memory LogEntry objects into the persistent
 * LogStore and uploads stored rows one at a time through the BaseReporter registered for each
 * row's category. Each loop pass persists at most one queued entry, occasionally prunes old rows,
 * and reads the next row whose _id is above the lastId cursor. It then tries the reporter's cached
 * address and the configured addresses, and records the outcome with store.update. The shared
 * stopped flag is checked between steps so shutdown takes effect quickly. Between passes the
 * thread sleeps five seconds while work remains, and otherwise waits on lock for retryDelay, or
 * with no timeout when retryDelay is 0.
 */
package apm.store;

import android.content.Context;
import android.database.Cursor;
import android.database.sqlite.SQLiteFullException;
import android.text.TextUtils;

import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicBoolean;

import app.report.RuleSetEntry;
import app.report.RuleSetDelay;

import app.crash.settings.SettingsHolder;

public final class LogSender extends Thread {

    public final Context context;
    /**
     * In-memory entries shared with producers; every access here holds the queue's own monitor.
     */
    public final LinkedList<LogEntry> queue;
    public final AtomicBoolean stopped;
    public final LogStore store;
    /**
     * Monitor the idle loop waits on; a notify on it wakes the thread before retryDelay runs out.
     */
    public final Object lock = new Object();
    /**
     * Scan cursor over stored rows: -1 means start a new pass, 0 means a pass just began after
     * cleanup, and a positive value is the last row id handled, so the next query asks for _id
     * greater than it.
     */
    public long lastId = -1;

    public DataStore dataStore;

    public long lastCleanupTime = 0;

    public LogSender(Context context, DataStore dataStore, LinkedList<LogEntry> queue, AtomicBoolean stopped) {
        super("LogSender");
        this.dataStore = dataStore;
        this.context = context;
        this.queue = queue;
        this.stopped = stopped;

        this.store = LogStore.forContext(context);
    }

    /**
     * Returns false without calling the reporter when the report is null or empty or the url is
     * empty; otherwise the reporter's own send result is returned.
     */
    public final boolean sendReport(BaseReporter reporter, String url, byte[] report) {
        if (report == null || report.length <= 0) {
            return false;
        }

        if (TextUtils.isEmpty(url)) {
            return false;
        }

        return reporter.send(url, report);
    }

    /**
     * Despite its name, this only moves one entry from the in-memory queue into the store; the
     * return value says whether more entries are still queued, which makes run sleep briefly
     * instead of waiting.
     */
    public final boolean sendNext() {
        if (stopped.get()) {
            return false;
        }
        // 上报消息
        LogEntry entry = null;
        boolean hasNext;
        synchronized (queue) {
            if (stopped.get()) {
                return false;
            }
            // The poll and the emptiness check happen under the same monitor, so hasNext matches
            // the queue as it was right after this entry was removed.
            if (!queue.isEmpty()) {
                entry = queue.poll();
            } else {
                entry = null;
            }
            hasNext = !queue.isEmpty();
        }
        try {
            if (entry != null) {
                long max = store.insert(entry.category, entry.payload);
                // When insert's result reaches Long.MAX_VALUE, or the database reports it is full,
                // the whole store is cleared so that later inserts can go on.
                if (max >= Long.MAX_VALUE) {
                    store.clear();
                }
            }
        } catch (SQLiteFullException e) {
            store.clear();
        }
        return hasNext;
    }

    /**
     * Milliseconds the idle wait lasts when no row is ready; 0 means wait until notified while the
     * queue is empty.
     */
    public long retryDelay = 120 * 1000;

    @Override
    public void run() {
        while (!stopped.get()) {
            boolean hasNext = sendNext();
            if (stopped.get()) {
                break;
            }

            boolean needSend = false;
            //继续上报
            if (!stopped.get()) {

                // 定期清理过期数据
                if (lastId < 0 && System.currentTimeMillis() - lastCleanupTime > 10 * 60 * 1000) {
                    lastId = 0;
                    if (!stopped.get()) {
                        final Map<String, BaseReporter> reporters = dataStore.reporters;
                        if (null != reporters && !reporters.isEmpty()) {
                            for (String key : reporters.keySet()) {
                                if (stopped.get()) {
                                    break;
                                }
                                final BaseReporter reporter = reporters.get(key);
                                if (null == reporter || null == reporter.config) {
                                    continue;
                                }
                                // Each category whose reporter has a config is pruned with the
                                // current network type and a 7-day age; one final call with a null
                                // key and -1 network type uses a 10-day age.
                                this.store.cleanup(key, SettingsHolder.settings.getNetworkType(), 1000L * 3600 * 24 * 7);
                            }
                        }
                        this.store.cleanup(null, -1, 1000L * 3600 * 24 * 10);
                    }
                    lastCleanupTime = System.currentTimeMillis();
                }
                // With no network, nothing is read and needSend stays false, so the loop waits up
                // to two minutes unless notified or sendNext reported more queued entries.
                if (!NetworkState.instance.isAvailable(context)) {
                    ////     网络不通畅 不需要上报
                    retryDelay = 120 * 1000;
                } else {
                    // 读取下一条待上报的数据
                    LogEntry logEntry = null;
                    synchronized (store) {
                        if (store.isReady()) {
                            Cursor cursor = null;
                            try {
                                // Reads just the lowest-id row above lastId; fields are taken by
                                // position from LogStore.COLUMNS, and any query error leaves
                                // logEntry null, which is handled as if no row were left.
                                cursor = store.database.query("queue", LogStore.COLUMNS,
                                        "_id > ?", new String[]{String.valueOf(lastId)}, null, null, "_id ASC", "1");
                                if (cursor.moveToNext()) {
                                    logEntry = new LogEntry();
                                    logEntry.rowId = cursor.getLong(0);
                                    logEntry.payload = cursor.getBlob(1);
                                    logEntry.category = cursor.getString(2);
                                    cursor.getLong(3);
                                    logEntry.attempts = cursor.getInt(4);
                                    logEntry.lastAttemptTime = cursor.getLong(5);
                                }
                            } catch (Exception e) {
                                e.toString();
                            } finally {
                                LogStore.closeQuietly(cursor);
                            }
                        }
                    }
                    if (null == logEntry) {
                        boolean queueEmpty = false;
                        // The row count is taken only when lastId is 0, that is, right after
                        // cleanup; otherwise queueEmpty stays false.
                        if (lastId == 0) {
                            long count = 0;
                            synchronized (store) {
                                if (store.isReady()) {
                                    String sql = "select count(*) from queue";
                                    String condition = null;
                                    Cursor cursor = null;
                                    try {
                                        if (!TextUtils.isEmpty(condition)) {
                                            sql = sql + " " + condition;
                                        }
                                        cursor = store.database.rawQuery(sql, null);
                                        if (cursor.moveToNext()) {
                                            count = cursor.getLong(0);
                                        }
                                    } catch (Throwable t) {
                                        count = 0;
                                    }
                                    LogStore.closeQuietly(cursor);
                                }
                            }
                            queueEmpty = count == 0;
                        }
                        // An empty store sets retryDelay to 0 so the thread waits without a
                        // timeout. Otherwise the pass has reached the end: lastId goes back to -1
                        // so the next scan starts from the lowest id again, and a 2-minute delay
                        // is set only if this pass had also started at -1.
                        if (queueEmpty) {
                            // 队列为空 等待新数据唤醒
                            retryDelay = 0;
                        } else {
                            if (lastId == -1) {
                                retryDelay = 120 * 1000;
                            }
                            lastId = -1;
                        }
                    } else {
                        // Advances the cursor past this row so it is not read again in this pass;
                        // for example, lastId -1 and row 5 give lastId 5 and the next query asks
                        // for _id > 5.
                        if (lastId < logEntry.rowId) {
                            lastId = logEntry.rowId;
                        } else {
                            lastId += 1;
                        }
                        // Leaving this block with break send skips the attempt; the row stays
                        // stored unchanged and is reached again on a later pass.
                        send:
                        {
                            boolean success = false;
                            boolean fallback = false;
                            BaseReporter abstractReporter = null;
                            String tag = null;

                            if (logEntry.payload != null && logEntry.payload.length > 0) {
                                final String type = logEntry.category;
                                abstractReporter = dataStore.reporters.get(type);
                                if (null == abstractReporter) {
                                    break send;
                                }

                                BaseReporter.RuleSetBase ruleSet = abstractReporter.config;

                                BaseReporter.ResponseConfig responseConfig = abstractReporter.responseConfig;

                                ////  常规参数
                                long now = System.currentTimeMillis();

                                // The reporter's config must be a RuleSetEntry, because its key
                                // picks the address list below.
                                final RuleSetEntry ruleSetEntry = (RuleSetEntry) ruleSet;

                                // Retry interval in milliseconds; each earlier attempt adds one
                                // interval to the wait before the next try.
                                final long interval = SettingsHolder.settings.getIntervalSeconds() * 1000;

                                if (responseConfig != null) {
                                    // With fallback enabled the row counts as sent without any
                                    // network call, and since tag is null here, the reporter's
                                    // cached address is set to null further down.
                                    if (SettingsHolder.settings.isFallbackEnabled()) {
                                        tag = null;
                                        success = true;
                                    } else {
                                        // timeoutMillis holds when this reporter last made an
                                        // attempt (it is set just below), so with
                                        // minIntervalMillis 30000 and a try 10 seconds ago, this
                                        // row is skipped.
                                        if (((RuleSetDelay) responseConfig).owner.minIntervalMillis > 0 && now - abstractReporter.timeoutMillis < ((RuleSetDelay) responseConfig).owner.minIntervalMillis) {
                                            break send;
                                        }

                                        // 如果上一次设置的最大间隔生效 那么根据间隔过滤
                                        if (abstractReporter.maxAgeMillis > 0) {
                                            if (now - abstractReporter.timeoutMillis < abstractReporter.maxAgeMillis) {
                                                break send;
                                            }
                                        }

                                        abstractReporter.timeoutMillis = System.currentTimeMillis();

                                        //---- 按照规则进行重试
                                        if (interval > 0 && logEntry.attempts > 0) {
                                            if ((now - logEntry.lastAttemptTime) < interval * logEntry.attempts) {
                                                break send;
                                            }
                                        }

                                        tag = abstractReporter.tag;

                                        List<String> addresses = SettingsHolder.settings.getAddresses(ruleSetEntry.key);
                                        if (null == addresses) {
                                            break send;
                                        }

                                        try {
                                            boolean hasTryPrev = false;
                                            // The address that last worked is tried first; the
                                            // loop below then skips it and any empty address.
                                            if (!TextUtils.isEmpty(tag)) {
                                                success = sendReport(abstractReporter, tag, logEntry.payload);
                                                hasTryPrev = true;
                                            }
                                            if (!success) {
                                                int i = 0;
                                                for (String address : addresses) {
                                                    // When the owner's stopAfterFirst flag is false, the
                                                    // loop ends as soon as any address, including the
                                                    // cached tag, has been tried, so at most one further
                                                    // address is used; when it is true, addresses are
                                                    // tried until one works.
                                                    if (!((RuleSetDelay) responseConfig).owner.stopAfterFirst && hasTryPrev) {
                                                        break;
                                                    }
                                                    if (stopped.get()) {
                                                        break send;
                                                    }
                                                    if (TextUtils.isEmpty(address)) {
                                                        // ignore
                                                    } else if (address.equals(tag)) {
                                                        // ignore
                                                    } else {
                                                        success = sendReport(abstractReporter, address, logEntry.payload);
                                                        if (success) {
                                                            // The working address becomes the new tag, which is
                                                            // saved on the reporter after the row is updated.
                                                            tag = address;
                                                            break;
                                                        } else {
                                                            hasTryPrev = true;
                                                        }
                                                    }
                                                    // i counts only entries that finished without break,
                                                    // so it equals the list size only when every address
                                                    // was passed over or failed.
                                                    i++;
                                                }
                                                // 所有地址都失败时 设置最大间隔
                                                if (i == addresses.size() && addresses.size() > 1) {
                                                    abstractReporter.maxAgeMillis = 1000L * SettingsHolder.settings.getMaxIntervalSeconds();
                                                } else {
                                                    abstractReporter.maxAgeMillis = 0L;
                                                }
                                            } else {
                                                abstractReporter.maxAgeMillis = 0L;
                                            }

                                        } catch (Throwable throwable) {
                                            throwable.toString();
                                        }
                                    }
                                } else {

                                    // 轮训检测间隔
                                    if (interval > 0 && logEntry.attempts > 0) {
                                        if ((now - logEntry.lastAttemptTime) < interval * logEntry.attempts) {
                                            break send;
                                        }
                                    }

                                    tag = abstractReporter.tag;
                                    List<String> addresses = SettingsHolder.settings.getAddresses(ruleSetEntry.key);
                                    if (null == addresses) {
                                        break send;
                                    }

                                    try {
                                        if (!TextUtils.isEmpty(tag)) {
                                            success = sendReport(abstractReporter, tag, logEntry.payload);
                                        }
                                        if (!success) {
                                            for (String address : addresses) {
                                                if (stopped.get()) {
                                                    break send;
                                                }
                                                if (TextUtils.isEmpty(address)) {
                                                    // ignore
                                                } else if (address.equals(tag)) {
                                                    // ignore
                                                } else {
                                                    success = sendReport(abstractReporter, address, logEntry.payload);
                                                    if (success) {
                                                        tag = address;
                                                        break;
                                                    }
                                                }
                                            }
                                        }
                                    } catch (Throwable throwable) {
                                        throwable.toString();
                                    }
                                }
                            } else {
                                // 空数据直接标记完成
                                fallback = true;
                            }
                            if (!stopped.get()) {
                                // Rows with an empty payload are marked done with zero age and
                                // network type, and no send is made.
                                if (fallback) {
                                    store.update(logEntry.rowId, true, 0, 0);
                                } else {
                                    // 跟新成功缓存地址
                                    if (success) {
                                        abstractReporter.tag = tag;
                                    }
                                    // A failed update falls back to a 2-minute delay; otherwise
                                    // the delay grows with attempts and is capped, so a 30-second
                                    // interval with 2 attempts gives 90 seconds, and 60 seconds
                                    // with 3 attempts gives 240, cut to 120.
                                    if (!store.update(logEntry.rowId, success, 1000L * 3600 * 24 * 7, SettingsHolder.settings.getNetworkType())) {
                                        retryDelay = 120 * 1000;
                                    } else {
                                        long nextRetry = (long) (SettingsHolder.settings.getIntervalSeconds() * 1000) * (logEntry.attempts + 1);
                                        if (nextRetry > 0) {
                                            retryDelay = nextRetry;
                                        }
                                        retryDelay = Math.min(120 * 1000, retryDelay);
                                    }
                                }
                            }
                        }
                        // Any row that was read, even one skipped by break send, makes the next
                        // pass come after only five seconds, so the scan moves on to the following
                        // row; retryDelay matters only once no row is found.
                        needSend = true;
                    }
                }
            }
            // Entries still waiting in memory also call for the short sleep, so they get persisted
            // soon.
            needSend |= hasNext;

            boolean notStop = !stopped.get();
            if (notStop) {
                if (needSend) {
                    try {
                        // 短时间每刻上传一条
                        Thread.sleep(5 * 1000);
                    } catch (InterruptedException e) {
                        e.printStackTrace();
                    }
                } else {
                    synchronized (lock) {
                        try {
                            // A zero delay waits on lock with no timeout only while the in-memory
                            // queue is empty, so entries that are already queued are handled at
                            // once.
                            if (retryDelay == 0) {
                                if (queue.isEmpty()) {
                                    lock.wait();
                                }
                            } else {
                                lock.wait(retryDelay);
                            }
                        } catch (InterruptedException e) {
                        }
                    }
                }
            } else {
                break;
            }
        }
    }
}
