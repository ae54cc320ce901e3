// Stand-in for the ZEGO Express SDK (not on Maven Central): the members the app calls, no audio,
// video or network.
package im.zego.zegoexpress.entity;

public class ZegoCanvas {
    public Object view;
    public im.zego.zegoexpress.constants.ZegoViewMode viewMode = im.zego.zegoexpress.constants.ZegoViewMode.ASPECT_FIT;
    public int backgroundColor;

    public ZegoCanvas(Object view) {
        this.view = view;
    }
}
