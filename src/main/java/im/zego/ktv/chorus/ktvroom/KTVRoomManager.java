// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom;

import im.zego.ktv.chorus.ktvroom.callback.IRoomSongStateUpdateListener;
import im.zego.ktv.chorus.model.RoomInfo;
import im.zego.ktv.chorus.model.UserInfo;

/** The KTV room: its info, the current user and the host. */
public class KTVRoomManager {
    private static final KTVRoomManager INSTANCE = new KTVRoomManager();
    private RoomInfo roomInfo;
    private UserInfo myUserInfo;
    private IRoomSongStateUpdateListener roomSongStateUpdateListener;

    public static KTVRoomManager getInstance() {
        return INSTANCE;
    }

    public void setRoomInfo(RoomInfo roomInfo) {
        this.roomInfo = roomInfo;
        RoomInfoHelp.updateRoomInfo(roomInfo);
        if (roomSongStateUpdateListener != null) roomSongStateUpdateListener.onRoomSongStateUpdate();
    }

    public RoomInfo getRoomInfo() {
        return roomInfo;
    }

    public void setMyUserInfo(UserInfo userInfo) {
        this.myUserInfo = userInfo;
    }

    public UserInfo getMyUserInfo() {
        return myUserInfo;
    }

    /** The host is the user who holds the host role; null when that is not the current user. */
    public UserInfo getHostInfo() {
        return myUserInfo != null && myUserInfo.isHost() ? myUserInfo : null;
    }

    public void setRoomSongStateUpdateListener(IRoomSongStateUpdateListener listener) {
        this.roomSongStateUpdateListener = listener;
    }

    public void clearData() {
        roomInfo = null;
        myUserInfo = null;
        RoomInfoHelp.updateRoomInfo(null);
    }
}
