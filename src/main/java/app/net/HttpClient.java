package app.net;

import java.util.Map;

/**
 * Implementations may throw any Exception, so every caller must catch it.
 */
public interface HttpClient {
    HttpResponse2 post(String url, byte[] body, Map<String, String> headers) throws Exception;
    HttpResponse2 get(String url, Map<String, String> headers) throws Exception;
}
