package resource.ids;

/**
 * Resource ID constants set B.
 */
public final class ResIdsSetB {
    /**
     * These fixed values must equal the IDs the resource build assigns, or lookups hit another
     * resource.
     */
    public static final int resIdC = 2131099879;
    public static final int resIdD = 2131099880;
}
