package resources;

/**
 * Resource ids with type byte 0x11.
 */
public final class ResourceType11 {

    /**
     * 2131821826 is 0x7F110502: package 0x7F, type 0x11, entry 0x0502.
     */
    public static final int res2131821826 = 2131821826;

    public static final int res2131822753 = 2131822753;
}
