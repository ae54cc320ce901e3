// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): its log switch and sink.
package com.alibaba.sdk.android.httpdns.log;

import com.alibaba.sdk.android.httpdns.ILogger;

public final class HttpDnsLog {
    private static boolean enabled;
    private static ILogger logger;

    private HttpDnsLog() {}

    public static void enable(boolean enable) {
        enabled = enable;
    }

    public static void setLogger(ILogger l) {
        logger = l;
    }
}
