// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom.callback;

import im.zego.ktv.chorus.model.RoomInfo;

public interface IPlayingSongUpdateCallback {
    void onPlayingSongUpdateCallback(RoomInfo roomInfo);
}
