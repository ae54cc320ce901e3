package im.zego.ktv.chorus.protocol.ktv;

/** Gets the result of one KTV music request: 0 for success, then the parsed data. */
public interface IPlayListCategoryCallback<T> {
    void onPlayListCategory(int errorCode, T data);
}
