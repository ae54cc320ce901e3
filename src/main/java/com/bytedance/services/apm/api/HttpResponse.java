package com.bytedance.services.apm.api;

/**
 * Stand-in for the APM SDK's HTTP response holder (the SDK is not on Maven Central): a status
 * code and the body bytes.
 */
public class HttpResponse {

    private final int statusCode;
    private final byte[] responseBytes;

    public HttpResponse(int statusCode, byte[] responseBytes) {
        this.statusCode = statusCode;
        this.responseBytes = responseBytes;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public byte[] getResponseBytes() {
        return responseBytes;
    }
}
