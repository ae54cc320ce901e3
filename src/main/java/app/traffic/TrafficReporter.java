/*
 * Declares the calls a traffic reporter offers: start, config updates and two kinds of event
 * forwarding.
 */
package app.traffic;

import upload.config.UploadConfig;

/**
 * 只负责平台特性调用 : 启动/使用/事件通知
 */
public interface TrafficReporter {

    void updateConfig(UploadConfig config);

    void start(boolean allowReportMobileThroughput, boolean allowReportWifiThroughput);

    void sendEvent(String process, boolean upload);

    void sendEvent(String message);

}
