/* Stand-in for GSYVideoPlayer (com.shuyu.gsyvideoplayer), which is not on Maven Central: only what the app calls, playing through android.media.MediaPlayer. */
package com.shuyu.gsyvideoplayer.utils;

/** Global display type (how the video is scaled) that players read when they lay out. */
public class GSYVideoType {
    private static int showType = 0;

    public static void setShowType(int type) { showType = type; }

    public static int getShowType() { return showType; }
}
