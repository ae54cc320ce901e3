// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoMixerInput {
    public String streamID;
    public im.zego.zegoexpress.constants.ZegoMixerInputContentType contentType;
    public android.graphics.Rect layout;
    public int soundLevelID;
    public im.zego.zegoexpress.constants.ZegoMixRenderMode renderMode = im.zego.zegoexpress.constants.ZegoMixRenderMode.FILL;

    public ZegoMixerInput() {
    }

    public ZegoMixerInput(String streamID, im.zego.zegoexpress.constants.ZegoMixerInputContentType contentType, android.graphics.Rect layout, int soundLevelID) {
        this.streamID = streamID;
        this.contentType = contentType;
        this.layout = layout;
        this.soundLevelID = soundLevelID;
    }

    public ZegoMixerInput(String streamID, im.zego.zegoexpress.constants.ZegoMixerInputContentType contentType, android.graphics.Rect layout) {
        this(streamID, contentType, layout, 0);
    }
}
