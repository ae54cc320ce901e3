// Stand-in for SVGAPlayer (served only by JitPack, not Maven Central): the members the app calls.
// It decodes no SVGA file: a parsed animation has no frames, so it draws nothing and finishes at once.
package com.opensource.svgaplayer;

import android.graphics.Bitmap;
import android.text.TextPaint;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class SVGADynamicEntity {
    private final Map<String, Bitmap> images = new HashMap<>();
    private final Map<String, String> imageUrls = new HashMap<>();
    private final Map<String, String> texts = new HashMap<>();
    private final Map<String, Boolean> hidden = new HashMap<>();
    private final List<String> clickKeys = new ArrayList<>();

    public void setDynamicImage(Bitmap bitmap, String forKey) {
        images.put(forKey, bitmap);
    }

    public void setDynamicImage(String url, String forKey) {
        imageUrls.put(forKey, url);
    }

    public void setDynamicText(String text, TextPaint textPaint, String forKey) {
        texts.put(forKey, text);
    }

    public void setHidden(boolean value, String forKey) {
        hidden.put(forKey, value);
    }

    /** The keys of the images whose taps reach the view's SVGAClickAreaListener. */
    public void setClickArea(List<String> clickKey) {
        clickKeys.clear();
        clickKeys.addAll(clickKey);
    }

    public void clearDynamicObjects() {
        images.clear();
        imageUrls.clear();
        texts.clear();
        hidden.clear();
        clickKeys.clear();
    }
}
