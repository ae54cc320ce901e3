/*
 * Uploads crash JSON, dump files and log files over HTTP and wraps each outcome in an
 * UploadResponse or a boolean. JSON bodies go through sendRequest, which may compress, encrypt and
 * tag the URL before postRaw adds identity headers and posts through the configured HTTP client.
 * File uploads instead build a multipart request, add fields and files, execute it and parse the
 * reply text as JSON. sendRequest and the dump and alog uploaders return early when
 * Npth.isStopUpload() is true; uploadCustomFiles does not check it.
 */
package com.ralnevan.insight.upload;

import android.text.TextUtils;

import com.ralnevan.insight.ApmCrashes;
import com.ralnevan.insight.ApmInsight2;
import com.ralnevan.insight.Npth;

import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.zip.Deflater;
import java.util.zip.GZIPOutputStream;

import app.file.FileUtils;
import app.file.Logger;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Crash 上传模块
 */
public class CrashUploader {
    public static boolean uploadEnabled;

    /**
     * Fixed at true, so uploadJsonEncrypted always asks sendRequest to encrypt.
     */
    public static boolean isEncryptEnabled() {
        return true;
    }

    /**
     * Returns 201 without sending when uploads are stopped or uri is null, and treats a null body
     * as empty. Compression applies only to bodies over 128 bytes: a 100-byte JSON body is posted
     * as-is with no Content-Encoding header, while a 500-byte one is gzipped and sent with "gzip".
     */
    @SuppressWarnings("SameParameterValue")
    public static UploadResponse sendRequest(long maxFileSize, String uri, byte[] data, CompressionType compression, String contentType, boolean encrypt) throws IOException {
        if (Npth.isStopUpload()) return new UploadResponse(201);
        if (uri == null) return new UploadResponse(201);
        if (data == null) data = new byte[0];
        // The length is taken before compression, so the 128-byte threshold is measured on the raw
        // input.
        final int length = data.length;
        final String encoding;
        if (CompressionType.GZIP == compression && length > 128) {
            data = gzip(data);
            encoding = "gzip";
        } else if (CompressionType.DEFLATER == compression && length > 128) {
            data = deflate(data);
            encoding = "deflate";
        } else {
            encoding = null;
        }
        // gzip returns null when writing fails; that becomes 202 and nothing is posted.
        if (data == null) return new UploadResponse(202);
        // If the encryptor returns null, the compressed body is posted unencrypted and the URL and
        // Content-Type are left untouched.
        if (encrypt) {
            byte[] payload = ApmInsight2.getConfigManager().getEncryptImpl().encrypt(data);
            if (payload != null) {
                data = payload;
                if (TextUtils.isEmpty(new URL(uri).getQuery())) {
                    if (!uri.endsWith("?")) {
                        uri = uri + "?";
                    }
                } else {
                    if (!uri.endsWith("&")) {
                        uri = uri + "&";
                    }
                }
                uri += "tt_data=a";
                // The content type is replaced to mark the encrypted body, while any
                // Content-Encoding chosen above is still sent.
                contentType = "application/octet-stream;tt-data=a";
            }
            return postRaw(uri, data, contentType, encoding, "POST", true, true);
        }
        return postRaw(uri, data, contentType, encoding, "POST", true, false);
    }


    /**
     * These getters read the endpoint from the config manager on every call; nothing is cached
     * here.
     */
    public static String getJavaCrashUploadUrl2() {
        return ApmInsight2.getConfigManager().getJavaCrashUploadUrl();
    }

    public static String getNativeCrashUploadUrl2() {
        return ApmInsight2.getConfigManager().getNativeCrashUploadUrl();
    }

    public static String getLaunchCrashUploadUrl2() {
        return ApmInsight2.getConfigManager().getLaunchCrashUploadUrl();
    }

    public static String getExceptionUploadUrl2() {
        return ApmInsight2.getConfigManager().getExceptionUploadUrl();
    }

    public static String getCrashPortraitUploadUrl2() {
        return ApmInsight2.getConfigManager().getCrashPortraitUploadUrl();
    }

    public static String getAlogUploadUrl2() {
        return ApmInsight2.getConfigManager().getAlogUploadUrl();
    }

    /**
     * 异常数据上传
     */
    public static UploadResponse uploadJson(String url, String json) {
        // isEncryptDefault also returns true, so this behaves the same as uploadJsonEncrypted.
        return uploadJsonWithEncrypt(url, json, isEncryptDefault());
    }

    /**
     * 异常数据上传
     */
    public static UploadResponse uploadJsonEncrypted(String url, String json) {
        return uploadJsonWithEncrypt(url, json, CrashUploader.isEncryptEnabled());
    }

    /**
     * Empty json or url returns 201 before anything else runs. The body comes from
     * json.getBytes(), which uses the platform default charset. Any Throwable from sendRequest is
     * logged and returned as 207 with the exception attached.
     */
    public static UploadResponse uploadJsonWithEncrypt(String url, String json, boolean encrypt) {
        final UploadResponse result;
        try {

            if (TextUtils.isEmpty(json) || TextUtils.isEmpty(url)) {
                return new UploadResponse(201);
            }

            result = sendRequest(2097152, url,
                    json.getBytes(),
                    CompressionType.GZIP,
                    "application/json; charset=utf-8", encrypt);
        } catch (Throwable e) {
            Logger.warn(e);
            return new UploadResponse(207, e);
        }
        return result;
    }

    /**
     * 拼接查询参数到 url
     */
    public static String appendQueryParams(String url, Map params) {
        // The URL is returned unchanged when it is digits only or when params is null or empty.
        if (!TextUtils.isDigitsOnly(url) && params != null && !params.isEmpty()) {
            StringBuilder builder = new StringBuilder(url);
            // A '?' is added only if none is present. After that, each entry gets '&' unless the
            // builder still ends with '?'. For example, "h/p" with {a=1, b=2} gives "h/p?a=1&b=2",
            // and "h/p?x=1" with {a=1} gives "h/p?x=1&a=1".
            if (!url.contains("?")) {
                builder.append("?");
            }
            try {
                for (Map.Entry entry : (Set<Map.Entry>) params.entrySet()) {
                    // Entries with a null value are skipped entirely, so they add neither a key
                    // nor a separator. Order follows the map's own entrySet order.
                    if (entry.getValue() != null) {
                        if (!builder.toString().endsWith("?")) {
                            builder.append("&");
                        }
                        // Keys and values are form-encoded as UTF-8, so a space becomes "+".
                        builder.append(encode(entry.getKey().toString(), "UTF-8"));
                        builder.append("=");
                        builder.append(encode(entry.getValue().toString(), "UTF-8"));
                    }
                }
            } catch (Exception e) {
                // Any failure, such as a null key reaching toString, discards the partial builder
                // and returns the original url.
                return url;
            }
            url = builder.toString();
        }
        return url;
    }

    /**
     * Content-Type and Content-Encoding are set only when they are non-null, while os and
     * Accept-Encoding are always sent.
     */
    public static UploadResponse postRaw(String uri, byte[] body, String contentType, String encoding, String method, boolean retry, boolean encrypt) {
        try {

            Map<String, String> headers = new HashMap<String, String>();
            if (contentType != null) {
                headers.put("Content-Type", contentType);
            }
            if (encoding != null) {
                headers.put("Content-Encoding", encoding);
            }
            headers.put("os", "Android");

            headers.put("Accept-Encoding", "gzip");
            // The aid, x-auth-token and device_id headers are added only when the app id is
            // non-empty, and the token and device id only when each is non-empty. Errors while
            // reading them are swallowed, so the request still goes out with fewer headers.
            try {
                String appId = ApmCrashes.getAppId();
                if (!TextUtils.isEmpty(appId)) {
                    headers.put("aid", appId);
                    String token = ApmCrashes.getAuthToken(appId);
                    if (!TextUtils.isEmpty(token)) {
                        headers.put("x-auth-token", token);
                    }
                    String deviceId = ApmCrashes.getDeviceId(appId);
                    if (!TextUtils.isEmpty(deviceId)) {
                        headers.put("device_id", deviceId);
                    }
                }
            } catch (Throwable ignored) {
            }

            // Only the body of the client's response is kept. toResult wraps it with code 204
            // whatever status the client reported.
            return toResult(ApmInsight2.getHttpClient().post(uri, body, headers).getBody());
        } catch (Throwable e) {
            Logger.error(e);
            return new UploadResponse(207, e);
        }

    }

    public static UploadResponse toResult(byte[] bytes) {
        return new UploadResponse(204, bytes);
    }

    public static UploadResponse uploadDumpFiles(String url, String json, File... files) {
        return uploadDump(url, json, files);
    }

    /**
     * dump 附件和 json 数据按 multipart 格式上传
     */
    public static UploadResponse uploadDumpWithAttachments(String url, String json, FileUtils.StreamEntry... attachments) {
        return uploadDumpWithAttachmentsAndKey(url, json, attachments);
    }

    /**
     * The aid header is put even when the app id is null or empty; only the token is checked.
     * "have_dump=true&encrypt=true" is appended to the URL with the same separator rules as
     * appendQueryParam.
     */
    public static UploadResponse uploadDumpWithAttachmentsAndKey(String url, String json, FileUtils.StreamEntry... attachments) {
        if (Npth.isStopUpload()) {
            return new UploadResponse(201);
        }

        UploadResponse apiResult2;
        try {
            Map<String, String> headers = new HashMap<String, String>();
            String appId = ApmCrashes.getAppId();
            headers.put("aid", appId);
            String token = ApmCrashes.getAuthToken(appId);
            if (!TextUtils.isEmpty(token)) {
                headers.put("x-auth-token", token);
            }
            MultipartRequest2 multipartRequest2 = ApmInsight2.newMultipartRequest(appendQueryParam(url, "have_dump=true&encrypt=true"), "UTF-8", headers, true);
            multipartRequest2.addJsonField("json", json, true);
            if (attachments != null) {
                multipartRequest2.addAttachments("file", null, attachments);
            }
            String responseString = multipartRequest2.execute();
            // A parseable reply and an unparseable one both get code 0, differing only in whether
            // the payload is the JSONObject or the JSONException. Only IOException maps to 207;
            // other runtime exceptions propagate.
            try {
                JSONObject responseJson = new JSONObject(responseString);
                apiResult2 = new UploadResponse(0, responseJson);
            } catch (JSONException e) {
                apiResult2 = new UploadResponse(0, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            apiResult2 = new UploadResponse(207);
        }

        return apiResult2;
    }

    public static UploadResponse uploadDump(String url, String json, File... files) {
        if (Npth.isStopUpload()) {
            return new UploadResponse(201);
        }

        UploadResponse apiResult2;
        try {
            // Unlike the attachment variant, no headers are passed, and files goes to addFiles
            // even when it is null.
            MultipartRequest2 multipartRequest2 = ApmInsight2.newMultipartRequest(appendQueryParam(url, "have_dump=true&encrypt=true"), "UTF-8", null, true);
            multipartRequest2.addJsonField("json", json, true);
            multipartRequest2.addFiles("file", files);
            String responseString = multipartRequest2.execute();
            try {
                JSONObject responseJson = new JSONObject(responseString);
                apiResult2 = new UploadResponse(0, responseJson);
            } catch (JSONException e) {
                apiResult2 = new UploadResponse(0, e);
            }
        } catch (IOException e) {
            e.printStackTrace();
            apiResult2 = new UploadResponse(207);
        }

        return apiResult2;
    }

    public static void handleError(UploadListener listener) {
    }


    /**
     * 上传 alog 日志文件
     */
    public static boolean uploadLogFiles(String url, String appId, String deviceId, String processName, List<String> pathList) {
        // Returns true only when the reply JSON has "errno" equal to 200. A missing errno defaults
        // to -1, so it returns false, as does unparseable text or an IOException.
        if (Npth.isStopUpload()) {
            return false;
        }
        String responseString = null;
        try {
            Map<String, String> headers = new HashMap<String, String>();
            headers.put("aid", appId);
            String token = ApmCrashes.getAuthToken(appId);
            if (!TextUtils.isEmpty(token)) {
                headers.put("x-auth-token", token);
            }
            MultipartRequest2 multipartRequest2 = ApmInsight2.newMultipartRequest(url, "UTF-8", headers, false);
            multipartRequest2.addField("aid", appId);
            multipartRequest2.addField("device_id", deviceId);
            multipartRequest2.addField("os", "Android");
            multipartRequest2.addField("process_name", processName);

            // Paths that do not exist are skipped silently, and if none exist the request still
            // sends the four fields. A null pathList throws NullPointerException, which is not
            // caught here. Each file uses its own name as the part name and gets a fresh params
            // map.
            for (String path : pathList) {
                File logFile = new File(path);
                if (logFile.exists()) {
                    Map<String, String> maps = new HashMap<String, String>();
                    maps.put("logtype", "alog");
                    maps.put("scene", "崩溃");
                    multipartRequest2.addFile(logFile.getName(), logFile, maps);
                }
            }
            responseString = multipartRequest2.execute();
            try {
                JSONObject responseJson = new JSONObject(responseString);
                int resultCode = responseJson.optInt("errno", -1);
                if (resultCode == 200) {
                    return true;
                }
            } catch (JSONException e) {

            }


        } catch (IOException e) {
            e.printStackTrace();
        }

        return false;
    }

    /**
     * Returns the UploadResponse data, or null on IOException. The body is gzipped when over 128 bytes
     * and is never encrypted.
     */
    public static byte[] postWithParams(String url, Map<String, String> params, byte[] data) {
        try {
            // Query params are built into the URL before sendRequest sees it. An IOException from
            // sendRequest yields null instead of data.
            return sendRequest(2097152L, appendQueryParams(url, params), data, CompressionType.GZIP,
                    "application/json; charset=utf-8", false).getData();
        } catch (IOException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Produces zlib-format data at the default level. The loop drains output 8192 bytes at a time
     * until the deflater reports finished, so 20000 compressed bytes take three passes. end()
     * frees the deflater's native memory.
     */
    public static byte[] deflate(byte[] data) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
        Deflater deflater = new Deflater();
        deflater.setInput(data);
        deflater.finish();
        byte[] chunk = new byte[8192];
        while (!deflater.finished()) {
            buffer.write(chunk, 0, deflater.deflate(chunk));
        }
        deflater.end();
        return buffer.toByteArray();
    }

    /**
     * gzip 压缩，写入失败时返回 null
     */
    public static byte[] gzip(byte[] data) throws IOException {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream(8192);
        OutputStream gzipStream = new GZIPOutputStream(buffer);
        try {
            gzipStream.write(data);
        } catch (Throwable e) {
            try {
                Logger.warn(e);
            } finally {
                // The stream is closed even after a failed write. An IOException from close
                // propagates instead of returning null.
                gzipStream.close();
            }
            return null;
        }
        // close() must come before toByteArray because GZIPOutputStream writes its trailer on
        // close; reading the buffer earlier would give a truncated stream.
        gzipStream.close();
        return buffer.toByteArray();
    }

    /**
     * 上传自定义日志文件
     */
    public static boolean uploadCustomFiles(String url, String uuid, File... files) {
        // Returns true as soon as execute completes without an IOException; the reply is not
        // inspected. Every file is sent under the part name "CustomFile.zip" with the same params,
        // and event_time is stamped once per call.
        try {
            String appId = ApmInsight2.getCommonParams().getAid();

            Map<String, String> headers = new HashMap<String, String>();
            headers.put("aid", appId);
            String token = ApmCrashes.getAuthToken(appId);
            if (!TextUtils.isEmpty(token)) {
                headers.put("x-auth-token", token);
            }
            MultipartRequest2 multipartRequest2 = ApmInsight2.newMultipartRequest(url, "UTF-8", headers, false);
            multipartRequest2.addField("aid", appId);
            multipartRequest2.addField("device_id", ApmInsight2.getCommonParams().getDeviceId());
            multipartRequest2.addField("os", "Android");

            Map<String, String> maps = new HashMap<String, String>();
            maps.put("logtype", "custom");
            maps.put("scene", "crash");
            maps.put("event_time", String.valueOf(System.currentTimeMillis()));
            maps.put("uuid", uuid);

            String endName = "CustomFile.zip";
            multipartRequest2.addFilesWithParams(endName, maps, files);
            multipartRequest2.execute();
        } catch (IOException e) {
            e.printStackTrace();
            return false;
        }
        return true;
    }


    public static String appendQueryParam(String uri, String s) {
        try {
            if (TextUtils.isEmpty(new URL(uri).getQuery())) {
                if (!uri.endsWith("?")) {
                    uri = uri + "?";
                }
            } else {
                if (!uri.endsWith("&")) {
                    uri = uri + "&";
                }
            }
            uri += s;
        } catch (Throwable ignored) {
        }
        return uri;
    }

    /**
     * A null charset falls back to UTF-8. An unsupported charset becomes an unchecked
     * IllegalArgumentException, which appendQueryParams catches and answers by returning the
     * original url.
     */
    public static String encode(String value, String charset) {
        try {
            return URLEncoder.encode(value, charset == null ? "UTF-8" : charset);
        } catch (UnsupportedEncodingException e) {
            throw new IllegalArgumentException(e);
        }
    }

    public static boolean isEncryptDefault() {
        return true;
    }

    /**
     * sendRequest compares values by identity, so NONE, null or a body of 128 bytes or less leaves
     * the data uncompressed.
     */
    public enum CompressionType {
        NONE(0),
        GZIP(1),
        DEFLATER(2);
        final int code;

        CompressionType(int code) {
            this.code = code;
        }

    }
}
