/*
 * Callback contract for receiving per-frame information through an empty marker type.
 */
package face.ui;

public interface FrameListener {
    interface FrameInfo {
    }

    void onFrameInfo(FrameInfo frameInfo);
}
