package resources;

/**
 * Resource ids with type byte 0x0c.
 */
public final class ResourceType0C {

    /**
     * 2131493678 is 0x7F0C032E: package 0x7F, type 0x0C, entry 0x032E.
     */
    public static final int res2131493678 = 2131493678;

    public static final int res2131493679 = 2131493679;

    public static final int res2131494569 = 2131494569;

    public static final int res2131494570 = 2131494570;
}
