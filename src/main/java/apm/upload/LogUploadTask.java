/*
 * Uploads one batch of ExceptionReporter's pending logs: it drains the list under
 * ExceptionReporter.lock, wraps each entry's JSON in a data array next to a cached common header,
 * and posts the GZIP-compressed body when ApmDelegate.g.a.e is true. A status from 500 to 600
 * pauses the owner's reporting.
 */
package apm.upload;

import apm.util.ApmUtils;
import webview.event.MonitorGlobals;

import com.bytedance.apm.internal.ApmDelegate;

import java.util.LinkedList;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * 日志上传任务
 */
public class LogUploadTask implements Runnable {

    /**
     * 拥有这个任务对象的所有者
     */
    public final ExceptionReporter owner;

    public LogUploadTask(ExceptionReporter owner) {
        this.owner = owner;
    }

    @Override
    public void run() {
        try {
            final LinkedList<LogEntry> temp = new LinkedList<>();
            // 取出并清空待发送的日志
            synchronized (ExceptionReporter.lock) {
                temp.addAll(owner.pending);
                owner.pending.clear();
                // Resetting pendingCount stops onTick from posting another task for entries this
                // run already took.
                owner.pendingCount = 0;
            }
            if (temp.isEmpty()) {
                return;
            }
            // 将单条日志组装为 data 数组，连同头部信息一起上报
            JSONObject data = new JSONObject();
            JSONArray array = new JSONArray();
            LogEntry logEntry;
            while (!temp.isEmpty()) {
                logEntry = temp.poll();
                if (logEntry != null) {
                    // Each json is parsed again; one unparsable entry ends the run in the outer
                    // catch and the whole drained batch is lost.
                    array.put(new JSONObject(logEntry.json));
                }
            }
            data.put("data", array);
            // 首次使用时获取公共头部信息，此处未加锁
            if (owner.header == null) {
                owner.header = MonitorGlobals.getCommonParams();
            }
            data.put("header", owner.header);
            String url = ExceptionReporter.endpoint;
            String json = data.toString();
            try {
                // Entries are already removed from pending, so when the flag is false or the post
                // fails they are not retried.
                if (ApmDelegate.g.a.e) {
                    ApmUtils.compressAndPost(ApmUtils.appendQueryParams(url, MonitorGlobals.getDeviceParams()), json.getBytes(),
                            Compression.GZIP, "application/json; charset=utf-8", true);
                }
            } catch (Throwable e) {
                int statusCode;
                if (e instanceof UploadException) {
                    statusCode = ((UploadException) e).statusCode;
                } else {
                    // Failures other than UploadException get -1, outside the range below, so they
                    // never pause reporting.
                    statusCode = -1;
                }
                // 服务端出错时暂停上报一段时间
                if (statusCode >= 500 && statusCode <= 600) {
                    owner.disabledTime = System.currentTimeMillis();
                    owner.disabled = true;
                }
            }
        } catch (Throwable e) {
            e.printStackTrace();
        }
    }
}
