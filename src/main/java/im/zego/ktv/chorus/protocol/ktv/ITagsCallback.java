package im.zego.ktv.chorus.protocol.ktv;

/** Gets the result of one KTV music request: 0 for success, then the parsed data. */
public interface ITagsCallback<T> {
    void onGetTags(int errorCode, T data);
}
