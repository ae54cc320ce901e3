/*
 * Holds glyph metadata, namely page index, texture and font names, advance and offsets, under a
 * required non-null name.
 */
package font.model;

public class FontInfo {
    public final String name;
    public int page;
    public String textureName;
    public String fontName;
    public float advance;
    public float xOffset;
    public float yOffset;

    public FontInfo(String name) {
        if (name == null) throw new IllegalArgumentException("name cannot be null.");
        this.name = name;
    }

    @Override
    public String toString() {
        return this.name;
    }
}
