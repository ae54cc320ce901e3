/*
 * Runnable that packs one network request's start and end times, page, URL, referrer, status and
 * extra data into a NetworkLog of type "network". It reports the log to NetMonitor's holder
 * instance and then writes its JSON to TaltaLorLogger.
 */
package app.track;

import apm.util.ApmUtils;

import app.log.entry.NetworkLog;

import app.taltalor.TaltaLorLogger;

import net.syrovel.NetMonitor;

import org.json.JSONObject;

public class NetworkReportTask implements Runnable {
    public final long startTime;
    public final long endTime;
    public final String pageName;
    public final String url;
    public final String referrer;
    public final int status;
    public final JSONObject extra;

    public NetworkReportTask(long startTime, long endTime, String pageName, String url, String referrer, int status, JSONObject extra) {
        this.startTime = startTime;
        this.endTime = endTime;
        this.pageName = pageName;
        this.url = url;
        this.referrer = referrer;
        this.status = status;
        this.extra = extra;
    }

    @Override
    public void run() {
        NetworkLog log = new NetworkLog("network", startTime, endTime, pageName, url, referrer, status, extra);
        // Reads a NetMonitor static, which also initializes the class
        int unused = NetMonitor.state;
        // The report comes before serialization, so the monitor gets the entry even if the logging
        // below throws.
        NetMonitor.Holder.INSTANCE.report(log);

        // Any Throwable from serializing, merging or logging is discarded.
        try {
            JSONObject json = log.toJson();
            // A null JSON means nothing goes to TaltaLorLogger.
            if (json != null) {
                // ApmUtils.mergeJson receives the serialized JSON together with the log's extra
                // object, and this happens before that JSON is turned into a string for logging.
                ApmUtils.mergeJson(json, log.extra);

                TaltaLorLogger.INSTANCE.log(json.toString());
            }
        } catch (Throwable ignored) {
        }
    }
}
