package resource.ids;

/**
 * Resource ID constants set A.
 */
public final class ResIdsSetA {
    /**
     * These fixed values must equal the IDs the resource build assigns, or lookups hit another
     * resource.
     */
    public static final int resIdA = 2131493736;
    public static final int resIdB = 2131493737;
}
