// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc.callbacks;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public interface IZGKTVPlayerUpdateListener {
    void onPlaybackProgressUpdate(ZegoMediaPlayer mediaPlayer, long customProgress);

    void onPlaybackStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode);

    /** The singer's current pitch for the playing resource. */
    default void onCurrentPitchValueUpdate(String resourceID, int step, int pitch) {
    }
}
