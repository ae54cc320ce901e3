// Stand-in for Aliyun's device security SDK (vendor SDK not on Maven Central): the init callback.
package net.security.device.api;

public interface SecurityInitListener {
    void onInitFinish(int code);
}
