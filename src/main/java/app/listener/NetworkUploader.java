package app.listener;

import com.bytedance.services.apm.api.HttpResponse;

import java.io.File;
import java.util.Map;

/**
 * A multipart upload being built: files and form fields are added, then getResponse sends it
 * and returns the server's answer.
 */
public interface NetworkUploader {

    void uploadFile(String name, File file, String contentType, String mime, Map<String, String> params);

    void uploadFile(String name, File file, String contentType, Map<String, String> params);

    void post(String name, String fileName, String data, String contentType, Map<String, String> params);

    void post(String name, String data, String contentType, Map<String, String> params);

    void setHeader(String key, String value);

    HttpResponse getResponse();
}
