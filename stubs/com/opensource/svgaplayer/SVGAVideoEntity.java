// Stand-in for SVGAPlayer (served only by JitPack, not Maven Central): the members the app calls.
// It decodes no SVGA file: a parsed animation has no frames, so it draws nothing and finishes at once.
package com.opensource.svgaplayer;

public class SVGAVideoEntity {
    private final int frames;
    private final int fps;

    public SVGAVideoEntity() {
        this(0, 20);
    }

    public SVGAVideoEntity(int frames, int fps) {
        this.frames = frames;
        this.fps = fps;
    }

    public int getFrames() {
        return frames;
    }

    public int getFPS() {
        return fps;
    }
}
