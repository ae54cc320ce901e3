package resources;

/**
 * Resource ids with type byte 0x12.
 */
public final class ResourceType12 {

    /**
     * 2131886684 is 0x7F12025C: package 0x7F, type 0x12, entry 0x025C.
     */
    public static final int res2131886684 = 2131886684;
}
