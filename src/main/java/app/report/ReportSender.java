/*
 * Wraps an uploader whose send hook posts data through ReportManager.reportListener, which must be
 * a ReporterRegistry, and turns each reply into retry state. A 200 reply with message "success"
 * clears the retry fields and tells the registry to upload again with a delay of 0. Other 200
 * bodies and codes 500 to 600 schedule a retry, while a code of zero or less marks the network as
 * failed. scheduleRetry steps the delay through 5, 15 and 30 minutes and passes it to the
 * registry. ReportManager refuses new data while the delay sits at 30 minutes.
 */
package app.report;

import webview.event.MonitorGlobals;

import app.holder.ReporterRegistry;

import apm.store.BaseReporter;

/**
 * 上报器
 */
public class ReportSender {

    public BaseReporter httpClient;

    /**
     * Written by send and scheduleRetry and read by ReportManager.report; 1800000 ms (30 minutes)
     * is the value that blocks new data there.
     */
    public volatile long retryDelayMillis;

    /**
     * 上次重发次数信息
     */
    public int retryCount;

    /**
     * 是否因为网络关闭
     */
    public boolean networkFailed;


    public ReportSender(String type) {
        BaseReporter.AbstractReporterBase baseAbstractReporter = new BaseReporter.AbstractReporterBase() {
            @Override
            public String getType() {
                return type;
            }
        };

        BaseReporter.ResponseConfig mResponseConfig = new BaseReporter.ResponseConfig() {
        };

        httpClient = new BaseReporter(MonitorGlobals.getAppContext(), baseAbstractReporter, mResponseConfig) {
            @Override
            public boolean send(String reportUrl, byte[] data) {
                boolean success = false;
                ReportListener reportEventListener = ReportManager.reportListener;
                if (reportEventListener != null) {
                    // The cast means the listener set in ReportManager has to be a
                    // ReporterRegistry.
                    ReportResponse reportResponse = ((ReporterRegistry) reportEventListener).request(reportUrl, data);
                    // A code of zero or below is treated as no reply, and any positive code clears
                    // networkFailed even when the status is not handled below.
                    if (reportResponse.code > 0) {
                        networkFailed = false;
                        if (reportResponse.code == 200) {
                            // A 200 reply with no body changes no state and returns false.
                            if (reportResponse.body != null) {
                                if ("success".equals(reportResponse.body.opt("message"))) {
                                    //上报成功
                                    success = true;
                                    //重置重试信息
                                    retryCount = 0;
                                    retryDelayMillis = 0;

                                    ReporterRegistry.InstanceHolder.INSTANCE.notifyUploadImmediately(true, 0L);
                                } else {
                                    // is_crash equal to 1 or the message "drop data" jumps
                                    // straight to the 30-minute delay, and any other message
                                    // advances the normal retry ladder.
                                    boolean isCrash = reportResponse.body.optInt("is_crash", 0) == 1;
                                    boolean remove = "drop data".equals(reportResponse.body.opt("message"));
                                    if (isCrash || remove) {
                                        scheduleRetry(ReportSender.this, true);
                                    } else {
                                        scheduleRetry(ReportSender.this, false);
                                    }
                                }
                            }
                        } else if (reportResponse.code >= 500 && reportResponse.code <= 600) {
                            scheduleRetry(ReportSender.this, false);

                        }
                    } else {//网络异常
                        networkFailed = true;
                    }
                }

                return success;
            }

        };
    }

    /**
     * 定时重发上传操作
     *
     * @param removeDeta
     */
    public static void scheduleRetry(ReportSender reportSender, boolean removeDeta) {
        // Forcing retryCount to 3 means a later ordinary failure also stays at the 30-minute
        // delay.
        if (removeDeta) {
            reportSender.retryDelayMillis = 1800000L;
            reportSender.retryCount = 3;
        } else {
            // Example: three ordinary failures in a row give delays of 300000, 900000 and 1800000
            // ms with retryCount 1, 2 and 3; later failures keep 1800000 while retryCount keeps
            // growing.
            if (reportSender.retryCount == 0) {
                reportSender.retryDelayMillis = 300000L;
                reportSender.retryCount++;
            } else if (reportSender.retryCount == 1) {
                reportSender.retryDelayMillis = 900000L;
                reportSender.retryCount++;
            } else if (reportSender.retryCount == 2) {
                reportSender.retryDelayMillis = 1800000L;
                reportSender.retryCount++;
            } else {
                reportSender.retryDelayMillis = 1800000L;
                reportSender.retryCount++;
            }
        }
        // Passes false with the new delay, where the success path passes true with 0.
        ReporterRegistry.InstanceHolder.INSTANCE.notifyUploadImmediately(false, reportSender.retryDelayMillis);
    }

}
