/*
 * Collects exception log JSON and uploads it in batches. While ApmDelegate.g.a.e is false,
 * addRecord parks entries in a small LogBuffer that each onTick drains through an
 * ExceptionLogTask, until the flag is seen and the buffer is closed. After that, records passing
 * the key or service switch join the pending list guarded by lock, and a LogUploadTask is posted
 * when more than 20 are pending or, from onTick, after 20 minutes with any pending. A server error
 * makes LogUploadTask set disabled, which onTick clears after 30 minutes.
 */
package apm.upload;

import android.text.TextUtils;

import apm.net.ApmEndpoints;
import app.event.EventManager;

import com.bytedance.apm.config.SlardarConfigManagerImpl;
import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

import org.json.JSONObject;

public class ExceptionReporter implements EventManager.TimeListener {

    /**
     * 待发送日志的阈值，达到这个界限之后就将其提交到线程池进行上报
     */
    private static final int BUFFER_SIZE = 20;

    /**
     * 上报暂停状态
     */
    public volatile boolean disabled;

    /**
     * 进入暂停状态时的时间
     */
    public volatile long disabledTime;

    /**
     * 上报的公共头部信息
     */
    public volatile JSONObject header;

    /**
     * 待发送的异常日志
     */
    public final LinkedList<LogEntry> pending = new LinkedList<>();

    /**
     * Mirrors pending.size() after each change so onTick can read it without taking lock.
     */
    public volatile int pendingCount;

    public volatile LogBuffer buffer;

    /**
     * 上次触发上报的时间
     */
    public volatile long lastUploadTime;

    public static volatile ExceptionReporter instance;

    public static ExceptionReporter getInstance() {
        // 创建单例
        if (instance == null) {
            // The same lock also guards pending, so construction and list updates share it.
            synchronized (lock) {
                if (instance == null) {
                    instance = new ExceptionReporter();
                }
            }
        }
        return instance;
    }

    public ExceptionReporter() {
        EventManager.getInstance().register(this);
        buffer = new LogBuffer();
    }

    public static final Object lock = new Object();

    // 上报接口地址
    public static String endpoint = ApmEndpoints.defaultEndpoint;

    /**
     * 发送日志，传入的异常日志将被存储到缓冲区域中，达到指定的数量时触发发送动作
     *
     * @param key          日志类型，不能为空
     * @param json         日志信息的文本形式，不能为空
     * @param extraMessage 额外信息，非必须
     * @param isCrash      是否是异常日志
     */
    public void addRecord(String key, String json, String extraMessage, boolean isCrash) {
        try {
            // key 和 json 消息不能为空
            if (TextUtils.isEmpty(key) || TextUtils.isEmpty(json)) {
                return;
            }
            // 异常日志：解析并补充日志类型与额外信息
            if (isCrash) {
                // Only crash logs are parsed; a malformed json throws, the outer catch swallows it
                // and the record is dropped.
                JSONObject log = new JSONObject(json);
                log.put("log_type", "log_exception");
                // 额外的信息，超长时截断
                if (extraMessage != null) {
                    if (extraMessage.length() > 10240) {
                        log.put("extraMessage", extraMessage.substring(0, 10240));
                    } else {
                        log.put("extraMessage", extraMessage);
                    }
                }
                json = log.toString();
            }
            ApmDelegate delegate = ApmDelegate.g.a;
            // APM 尚未启动时先写入暂存缓冲区
            if (!delegate.e) {
                if (buffer != null && !buffer.closed) {
                    // 向缓冲区中写入数据
                    synchronized (buffer.entries) {
                        // The size test runs before adding, so the buffer tops out at 41: at 41
                        // the head is dropped and the add brings it back to 41.
                        if (buffer.entries.size() > BUFFER_SIZE * 2) {
                            buffer.entries.poll();
                        }
                        buffer.entries.add(new LogEntry(key, json));
                    }
                }
                // While the flag is false records stop here, and with the buffer closed or null
                // they are dropped.
                return;
            }
            // 判断该日志类型是否可上报
            final boolean isKeyEnabled = delegate.a(key);
            // 判断对应的服务开关
            SlardarConfigManagerImpl configManager;
            final boolean isServiceEnabled;
            if (delegate.e && (configManager = delegate.d) != null) {
                isServiceEnabled = configManager.getServiceSwitch(extraMessage);
            } else {
                isServiceEnabled = false;
            }
            // By precedence the record is dropped when both switches are off, or whenever
            // reporting is disabled.
            if (!isKeyEnabled && !isServiceEnabled || disabled) {
                return;
            }
            int isOnline;
            synchronized (lock) {
                // Size is checked before adding, so with 20 already pending the 21st record
                // triggers an upload.
                isOnline = pending.size() >= BUFFER_SIZE ? 1 : 0;
                pending.add(new LogEntry(key, json));
                pendingCount = pending.size();
            }
            // 待发送日志达到阈值时提交上报任务
            if (isOnline != 0) {
                lastUploadTime = System.currentTimeMillis();
                // 提交到线程池进行处理
                EventManager.Holder.INSTANCE.postToPool(new LogUploadTask(this));
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }

    /**
     * 上报出错后暂停上报的时长
     */
    private static final long RETRY_DURATION = 30 * 60 * 1000L;
    /**
     * 定时上报的间隔
     */
    private static final long UPLOAD_INTERVAL = 20 * 60 * 1000L;

    @Override
    public void onTick(long tick) {
        try {
            // 缓冲区尚未关闭时
            if (buffer != null && !buffer.closed) {
                // APM 已启动则关闭缓冲区
                if (ApmDelegate.g.a.e) {
                    // Closing stops further buffer writes, yet the task posted below still drains
                    // what was buffered.
                    buffer.closed = true;
                }
                // 提交任务，将缓冲区中的日志转交上报
                EventManager.Holder.INSTANCE.postToPool(new ExceptionLogTask(buffer));
            }
            // 超过上报间隔且有待发日志，或待发日志过多时触发上报
            final long current = System.currentTimeMillis();
            // Example: 3 pending and 21 minutes since the last upload fires the first clause; 21
            // pending fires regardless of time.
            if ((current - lastUploadTime > UPLOAD_INTERVAL && pendingCount > 0) || pendingCount > BUFFER_SIZE) {
                lastUploadTime = System.currentTimeMillis();
                EventManager.Holder.INSTANCE.postToPool(new LogUploadTask(this));
            }
            // disabledTime is set by LogUploadTask on a 500 to 600 status; 30 minutes later
            // reporting resumes.
            if (disabled && (current - disabledTime) > RETRY_DURATION) {
                disabled = false;
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
