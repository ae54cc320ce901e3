/*
 * Implements the HTTP service with plain HttpURLConnection calls. doGet and doPost both go through
 * execute: GET with no body, POST with the given bytes. buildMultipartUpload returns an
 * HttpMultipartWriter for the url, charset and gzip flag. execute returns the status and whole
 * body for any status, and disconnects whether or not the request threw.
 */
package com.bytedance.apm.net;

import app.listener.NetworkUploader;

import com.bytedance.services.apm.api.HttpResponse;
import com.bytedance.services.apm.api.IHttpService;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.Map;

import upload.http.HttpMultipartWriter;

/**
 * Stand-in for the APM SDK's default HTTP service (the SDK is not on Maven Central): plain
 * HttpURLConnection requests, and multipart uploads through HttpMultipartWriter.
 */
public class DefaultHttpServiceImpl implements IHttpService {

    @Override
    public HttpResponse doGet(String url, Map<String, String> headers) throws Exception {
        return execute("GET", url, null, headers);
    }

    @Override
    public HttpResponse doPost(String url, byte[] data, Map<String, String> headers) throws Exception {
        return execute("POST", url, data, headers);
    }

    @Override
    public NetworkUploader buildMultipartUpload(String url, String charset, boolean gzip) {
        return new HttpMultipartWriter(url, charset, null, gzip);
    }

    private static HttpResponse execute(String method, String url, byte[] data, Map<String, String> headers) throws Exception {
        HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
        try {
            connection.setRequestMethod(method);
            // Both connect and read give up after 15 seconds, which surfaces as an exception to
            // the caller.
            connection.setConnectTimeout(15000);
            connection.setReadTimeout(15000);
            if (headers != null) {
                for (Map.Entry<String, String> entry : headers.entrySet()) {
                    connection.setRequestProperty(entry.getKey(), entry.getValue());
                }
            }
            // Only a non-null body turns on output. A POST with null data is sent with no body,
            // the same way a GET is.
            if (data != null) {
                connection.setDoOutput(true);
                OutputStream out = connection.getOutputStream();
                out.write(data);
                out.close();
            }
            int code = connection.getResponseCode();
            // Codes of 400 and up are read from the error stream, so a 404 returns its body
            // instead of throwing. That stream can be null, leaving the body empty.
            InputStream in = code >= 400 ? connection.getErrorStream() : connection.getInputStream();
            ByteArrayOutputStream body = new ByteArrayOutputStream();
            if (in != null) {
                byte[] buffer = new byte[4096];
                int read;
                while ((read = in.read(buffer)) != -1) {
                    body.write(buffer, 0, read);
                }
                in.close();
            }
            // The status is not checked here; callers must read getStatusCode to tell success from
            // failure.
            return new HttpResponse(code, body.toByteArray());
        } finally {
            connection.disconnect();
        }
    }
}
