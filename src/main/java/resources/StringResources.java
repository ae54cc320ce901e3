package resources;

/**
 * String resource ids. Resolve them through Resources.getString instead of showing the int.
 */
public final class StringResources {

    public static final int artist = R.string.artist;

    public static final int start = R.string.start;

    public static final int stop = R.string.stop;

    public static final int visibility = R.string.visibility;

    public static final int visibleDemo = R.string.visibleDemo;

    public static final int visibleProd = R.string.visibleProd;

}
