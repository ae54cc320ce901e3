/*
 * Receives a request's outcome: the body string on success, otherwise a code and message.
 */
package app.http.events;

public interface RequestCallback {

    void onSuccess(String body);

    void onFailure(int code, String msg);
}
