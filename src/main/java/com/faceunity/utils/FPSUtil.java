/*
 * Logs a frame rate averaged over each window of 100 calls to fps, using static counters shared by
 * every caller. reset clears both counters, so the window after it is measured but not logged.
 */
package com.faceunity.utils;

import android.util.Log;

public abstract class FPSUtil {
    private static int currentFrameCnt;
    private static long lastOneHundredFrameTimeStamp;

    public static void fps(String tag) {
        currentFrameCnt++;
        if (currentFrameCnt == 100) {
            currentFrameCnt = 0;
            long currentOneHundredFrameTimeStamp = System.nanoTime();
            // The elapsed nanoseconds are divided by 100 to get the time per frame. For example,
            // 2,000,000,000 ns over 100 frames gives 1e9 / 2e7 = 50 FPS.
            float fps = 1000000000.0f / ((currentOneHundredFrameTimeStamp - lastOneHundredFrameTimeStamp) / 100.0f);
            // The first window has no start timestamp, so its value is not logged.
            if (lastOneHundredFrameTimeStamp != 0) {
                Log.e(tag, "FPS TAG : " + fps);
            }
            lastOneHundredFrameTimeStamp = currentOneHundredFrameTimeStamp;
        }
    }

    public static void reset(){
        lastOneHundredFrameTimeStamp = 0;
        currentFrameCnt = 0;
    }
}
