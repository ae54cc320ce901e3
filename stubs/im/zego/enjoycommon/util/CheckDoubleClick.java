// Stand-in for ZEGO's KTV solution code (not on Maven Central): the members the app calls.
package im.zego.enjoycommon.util;

/** True for a click within 500 ms of the previous one. */
public class CheckDoubleClick {
    private static long lastClickTime;

    public static synchronized boolean isFastDoubleClick() {
        long now = System.currentTimeMillis();
        boolean fast = now - lastClickTime < 500;
        lastClickTime = now;
        return fast;
    }
}
