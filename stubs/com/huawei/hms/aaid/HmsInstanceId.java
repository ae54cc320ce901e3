// Stand-in for HMS Core's HmsInstanceId (HMS is not on Maven Central): there is no Huawei push
// service on this machine, so asking for a token fails with ApiException.
package com.huawei.hms.aaid;

import android.content.Context;
import com.huawei.hms.common.ApiException;

public class HmsInstanceId {
    private static final HmsInstanceId INSTANCE = new HmsInstanceId();

    public static HmsInstanceId getInstance(Context context) {
        return INSTANCE;
    }

    public String getToken(String appId, String scope) throws ApiException {
        throw new ApiException("HMS push service is not available");
    }

    public void deleteToken(String appId, String scope) throws ApiException {
    }
}
