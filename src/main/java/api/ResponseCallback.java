/*
 * Generic listener for start, typed success result, error message and finish notifications.
 */
package api;

public interface ResponseCallback<T> {

    void onStart();

    void onSuccess(T result);

    void onError(String msg);

    void onFinish();
}
