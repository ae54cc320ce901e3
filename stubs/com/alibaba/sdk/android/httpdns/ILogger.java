// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): the log sink the app can set.
package com.alibaba.sdk.android.httpdns;

public interface ILogger {
    void log(String msg);
}
