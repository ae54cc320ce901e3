// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): only the members the app
// calls. It resolves nothing itself, so every lookup falls back to the system DNS.
package com.alibaba.sdk.android.httpdns;

import android.content.Context;

public final class HttpDns {
    private HttpDns() {
    }

    public static HttpDnsService getService(Context context, String accountId, String secretKey) {
        return new HttpDnsService() {
            @Override
            public void setExpiredIPEnabled(boolean enabled) {
            }

            @Override
            public void setPreResolveHosts(java.util.List<String> hosts, RequestIpType type) {
            }

            @Override
            public void setPreResolveAfterNetworkChanged(boolean enabled) {
            }

            @Override
            public String getIpByHostAsync(String host) {
                return null;
            }
        };
    }
}
