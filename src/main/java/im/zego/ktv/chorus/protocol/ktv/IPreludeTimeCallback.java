package im.zego.ktv.chorus.protocol.ktv;

/** Gets the end of a song's prelude, in milliseconds. */
public interface IPreludeTimeCallback {
    void onGetPreludeTime(int errorCode, long preludeEndTime);
}
