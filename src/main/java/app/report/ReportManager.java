/*
 * Keeps a static map from report URL to ReportSender and passes report content to the matching
 * sender's uploader. Callers register a sender first. report then looks the sender up by URL and
 * returns whether the uploader accepted the bytes. It returns false for blank input, for an
 * unknown URL, and for a sender held at the 30-minute retry delay.
 */
package app.report;

import webview.event.MonitorGlobals;

import android.text.TextUtils;
import android.util.Log;

import java.util.concurrent.ConcurrentHashMap;

import app.log2.Logger;

import apm.store.StringBytes;

public class ReportManager {

    public static ConcurrentHashMap<String, ReportSender> reporters = new ConcurrentHashMap<>();

    public static ReportListener reportListener;

    /**
     * Blank URLs and null senders are ignored, and registering the same URL again replaces the
     * earlier sender.
     */
    public static void register(String reportUrl, ReportSender reportSender) {
        if (TextUtils.isEmpty(reportUrl) || reportSender == null) {
            return;
        }
        reporters.put(reportUrl, reportSender);
    }

    public static boolean report(String reportUrl, String content) {
        if (TextUtils.isEmpty(reportUrl) || TextUtils.isEmpty(content)) {
            return false;
        }
        ReportSender reportSender = reporters.get(reportUrl);
        // a sender at the longest retry delay takes no new data
        if (reportSender != null && reportSender.retryDelayMillis != 1800000L) {
            if (MonitorGlobals.isDebugMode()) {
                Log.i("<monitor><report>", Logger.join(new String[]{content}));
            }
            return reportSender.httpClient.offer(StringBytes.toBytes(content));
        } else {
            return false;
        }
    }

}
