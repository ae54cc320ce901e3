// Stand-in for the Logan log SDK (not on Maven Central): init keeps the config; nothing is written.
package com.dianping.logan;

public final class Logan {
    private static LoganConfig config;

    private Logan() {}

    public static void init(LoganConfig loganConfig) {
        config = loganConfig;
    }
}
