/*
 * Callback that is told a video's new width and height.
 */
package listener;

public interface VideoSizeListener {
    void onVideoSizeChanged(int width, int height);
}
