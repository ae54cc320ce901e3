// Stand-in for Aliyun's HTTPDNS SDK (vendor SDK not on Maven Central): only the members the app
// calls.
package com.alibaba.sdk.android.httpdns;

import java.util.List;

public interface HttpDnsService {
    void setExpiredIPEnabled(boolean enabled);

    void setPreResolveHosts(List<String> hosts, RequestIpType type);

    void setPreResolveAfterNetworkChanged(boolean enabled);

    /** The cached IP of the host, or null when none is known yet. */
    String getIpByHostAsync(String host);
}
