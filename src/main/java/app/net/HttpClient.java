/*
 * Abstracts the two HTTP calls used: POST with a byte body and GET, each with headers.
 */
package app.net;

import java.util.Map;

public interface HttpClient {
    HttpResponse post(String url, byte[] body, Map<String, String> headers) throws Exception;
    HttpResponse get(String url, Map<String, String> headers) throws Exception;
}
