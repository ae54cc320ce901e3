// Stand-in for the vendor device-security SDK (not on Maven Central): the settings the app makes.
package com.netease.htprotect;

public class HTProtectConfig {
    public int serverType;
    public String channel = "";
    public String host = "";
}
