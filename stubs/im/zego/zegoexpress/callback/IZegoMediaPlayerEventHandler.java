// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.callback;

public abstract class IZegoMediaPlayerEventHandler {
    public void onMediaPlayerStateUpdate(im.zego.zegoexpress.ZegoMediaPlayer mediaPlayer, im.zego.zegoexpress.constants.ZegoMediaPlayerState state, int errorCode) {
    }

    public void onMediaPlayerPlayingProgress(im.zego.zegoexpress.ZegoMediaPlayer mediaPlayer, long millisecond) {
    }
}
