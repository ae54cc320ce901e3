// Stand-in for the Aliyun Log Service producer SDK (not on Maven Central): logs are kept in memory
// (the newest 1000) and nothing is sent anywhere.
package com.aliyun.sls.android.producer;

import java.util.LinkedHashMap;
import java.util.Map;

public class Log {
    private final Map<String, String> content = new LinkedHashMap<>();

    public void putContent(String key, String value) {
        content.put(key, value == null ? "" : value);
    }

    public Map<String, String> getContent() {
        return content;
    }
}
