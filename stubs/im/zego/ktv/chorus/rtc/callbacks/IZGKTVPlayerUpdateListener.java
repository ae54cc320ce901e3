// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.ktv.chorus.rtc.callbacks;

import im.zego.zegoexpress.ZegoMediaPlayer;
import im.zego.zegoexpress.constants.ZegoMediaPlayerState;

public interface IZGKTVPlayerUpdateListener {
    void onPlaybackProgressUpdate(ZegoMediaPlayer mediaPlayer, long customProgress);

    void onPlaybackStateUpdate(ZegoMediaPlayer mediaPlayer, ZegoMediaPlayerState state, int errorCode);
}
