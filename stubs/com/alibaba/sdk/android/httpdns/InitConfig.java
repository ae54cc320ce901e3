// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): the init settings the app
// builds for an account id, kept per account.
package com.alibaba.sdk.android.httpdns;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class InitConfig {
    private static final Map<String, InitConfig> CONFIGS = new HashMap<>();

    private final boolean enableCacheIp;
    private final List<String> fixedIpHosts;

    private InitConfig(Builder builder) {
        this.enableCacheIp = builder.enableCacheIp;
        this.fixedIpHosts = builder.fixedIpHosts;
    }

    public boolean isEnableCacheIp() {
        return enableCacheIp;
    }

    public List<String> getFixedIpHosts() {
        return fixedIpHosts;
    }

    public static InitConfig getInitConfig(String accountId) {
        synchronized (CONFIGS) {
            return CONFIGS.get(accountId);
        }
    }

    public static class Builder {
        private boolean enableCacheIp;
        private List<String> fixedIpHosts = new ArrayList<>();

        public Builder setEnableCacheIp(boolean enable) {
            this.enableCacheIp = enable;
            return this;
        }

        public Builder configHostWithFixedIp(List<String> hosts) {
            this.fixedIpHosts = hosts == null ? new ArrayList<>() : new ArrayList<>(hosts);
            return this;
        }

        public InitConfig buildFor(String accountId) {
            InitConfig config = new InitConfig(this);
            synchronized (CONFIGS) {
                CONFIGS.put(accountId, config);
            }
            return config;
        }
    }
}
