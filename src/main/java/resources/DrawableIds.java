/*
 * Int constants whose values equal the hex digits in their names: 0x7f080789 is 2131232649.
 */
package resources;

public final class DrawableIds {
    public static final int drawable_7f080789 = 2131232649;
    public static final int drawable_7f08078a = 2131232650;
    public static final int drawable_7f080e00 = 2131234304;
    public static final int drawable_7f080e01 = 2131234305;
    /**
     * Declared before e02; declaration order has no effect on any value.
     */
    public static final int drawable_7f080e03 = 2131234307;
    public static final int drawable_7f080e02 = 2131234306;
    public static final int drawable_7f080e04 = 2131234308;
}
