// Stand-in for the Aliyun Log Service producer SDK (not on Maven Central): logs are kept in memory
// (the newest 1000) and nothing is sent anywhere.
package com.aliyun.sls.android.producer;

public interface LogProducerCallback {
    void onCall(int resultCode, String reqId, String errorMessage, int logBytes, int compressedBytes);
}
