// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom.callback;

public interface IRoomSongStateUpdateListener {
    void onRoomSongStateUpdate();
}
