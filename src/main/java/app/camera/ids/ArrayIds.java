package app.camera.ids;

/**
 * Holds a single fixed integer identifier constant and no behavior.
 */
public final class ArrayIds {

    public static final int valueId = 2130903055;
}
