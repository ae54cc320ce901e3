// Stand-in for Aliyun's real-person identity SDK (vendor SDK not on Maven Central): told when a face check ends.
package com.alibaba.security.realidentity;

public abstract class RPEventListener {
    public abstract void onFinish(RPResult result, String code, String msg);
}
