// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom;

import im.zego.ktv.chorus.model.RoomInfo;
import im.zego.ktv.chorus.model.notify.NotifyOrderListUpdateInfo;

/** The room's current song: its id, unique id, and whether it is sung with the accompaniment. */
public class RoomInfoHelp {
    private static String songId;
    private static String uniqueId;
    private static boolean accompany = true;

    public static void updateRoomInfo(RoomInfo roomInfo) {
        if (roomInfo == null || roomInfo.getSongInfo() == null) {
            songId = null;
            uniqueId = null;
        } else {
            songId = roomInfo.getSongInfo().getSongId();
            uniqueId = roomInfo.getSongInfo().getUniqueId();
        }
        if (roomInfo != null) accompany = roomInfo.getOriginPlay() == 0;
    }

    public static void updateSongInfo(NotifyOrderListUpdateInfo.SongsDTO song) {
        songId = song == null ? null : song.getSongId();
        uniqueId = song == null ? null : song.getUniqueId();
    }

    public static boolean isSongInfoExist() {
        return songId != null && !songId.isEmpty();
    }

    public static String getSongId() {
        return songId == null ? "" : songId;
    }

    public static String getUniqueId() {
        return uniqueId == null ? "" : uniqueId;
    }

    public static boolean isAccompany() {
        return accompany;
    }
}
