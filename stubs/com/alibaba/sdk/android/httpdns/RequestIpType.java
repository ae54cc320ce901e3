// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): only the members the app
// calls.
package com.alibaba.sdk.android.httpdns;

public enum RequestIpType {
    v4, v6, both
}
