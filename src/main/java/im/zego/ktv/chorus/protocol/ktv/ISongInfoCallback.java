package im.zego.ktv.chorus.protocol.ktv;

/** Gets the result of one KTV music request: 0 for success, then the parsed data. */
public interface ISongInfoCallback<T> {
    void onSongInfo(int errorCode, T data);
}
