package app.camera.ids;

/**
 * Holds one fixed integer identifier constant, with no behavior.
 */
public final class DrawableIds {

    public static final int drawableId = 2131165364;
}
