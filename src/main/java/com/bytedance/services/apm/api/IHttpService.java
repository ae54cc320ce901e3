package com.bytedance.services.apm.api;

import app.listener.NetworkUploader;

import java.util.Map;

/**
 * Stand-in for the APM SDK's HTTP service interface (the SDK is not on Maven Central): the
 * GET, POST and multipart upload the monitor code calls.
 */
public interface IHttpService {

    HttpResponse doGet(String url, Map<String, String> headers) throws Exception;

    HttpResponse doPost(String url, byte[] data, Map<String, String> headers) throws Exception;

    NetworkUploader buildMultipartUpload(String url, String charset, boolean gzip) throws Exception;
}
