/*
 * Pairs a scale with a required FontInfo and optional text; toString prints the info's name,
 * matching FontInfo.
 */
package font.model;

public class Glyph {
    public final float scale;
    public final FontInfo info;
    public String text;

    public Glyph(float scale, FontInfo info) {
        if (info == null) throw new IllegalArgumentException("data cannot be null.");
        this.info = info;
        this.scale = scale;
    }

    public FontInfo getInfo() {
        return info;
    }

    @Override
    public String toString() {
        return this.info.name;
    }
}
