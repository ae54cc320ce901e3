// Stand-in for SVGAPlayer (served only by JitPack, not Maven Central): the members the app calls.
// It decodes no SVGA file: a parsed animation has no frames, so it draws nothing and finishes at once.
package com.opensource.svgaplayer;

public interface SVGACallback {
    void onPause();

    void onFinished();

    void onRepeat();

    void onStep(int frame, double percentage);
}
