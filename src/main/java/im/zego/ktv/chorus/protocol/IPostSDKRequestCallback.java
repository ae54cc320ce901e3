package im.zego.ktv.chorus.protocol;

/** Gets a music service response: 0 for success, the message, and the parsed data. */
public interface IPostSDKRequestCallback<T> {
    void onResponse(int errCode, String message, T data);
}
