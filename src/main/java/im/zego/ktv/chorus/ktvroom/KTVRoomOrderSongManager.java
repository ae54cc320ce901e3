// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.ktvroom;

import im.zego.ktv.chorus.ktvroom.callback.IOrderSongListUpdate;
import im.zego.ktv.chorus.ktvroom.callback.IPlayingSongUpdateCallback;
import im.zego.ktv.chorus.ktvroom.callback.ISongInfoUpdateListener;

/** Holds the listeners of the room's ordered songs. */
public class KTVRoomOrderSongManager {
    /**
     * One shared instance; its listeners stay until they are replaced or clearData runs.
     */
    private static final KTVRoomOrderSongManager INSTANCE = new KTVRoomOrderSongManager();
    /**
     * Only one listener of each kind is held; a later set replaces the earlier one.
     */
    private IOrderSongListUpdate orderSongListUpdate;
    private IPlayingSongUpdateCallback playingSongUpdateCallback;
    private ISongInfoUpdateListener songInfoUpdateListener;

    public static KTVRoomOrderSongManager getInstance() {
        return INSTANCE;
    }

    /**
     * Each setter stores its one listener and returns this, so setters can be chained; passing
     * null drops the listener.
     */
    public KTVRoomOrderSongManager setKTVOrderSongListUpdate(IOrderSongListUpdate listener) {
        this.orderSongListUpdate = listener;
        return this;
    }

    public KTVRoomOrderSongManager setPlayingSongUpdateCallback(IPlayingSongUpdateCallback callback) {
        this.playingSongUpdateCallback = callback;
        return this;
    }

    public KTVRoomOrderSongManager setSongInfoUpdateListener(ISongInfoUpdateListener listener) {
        this.songInfoUpdateListener = listener;
        return this;
    }

    /**
     * Drops all three listeners at once, so each must be set again before it is called back.
     */
    public void clearData() {
        orderSongListUpdate = null;
        playingSongUpdateCallback = null;
        songInfoUpdateListener = null;
    }
}
