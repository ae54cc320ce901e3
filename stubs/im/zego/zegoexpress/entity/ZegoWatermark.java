// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoWatermark {
    public String imageURL;
    public android.graphics.Rect layout;

    public ZegoWatermark(String imageURL, android.graphics.Rect layout) {
        this.imageURL = imageURL;
        this.layout = layout;
    }
}
