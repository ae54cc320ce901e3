// Stand-in for the vendor device-security SDK (not on Maven Central): the init result callback.
package com.netease.htprotect;

public interface HTPCallback {
    void onReceive(int code, String msg);
}
