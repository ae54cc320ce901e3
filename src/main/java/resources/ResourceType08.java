/*
 * Holds int constants whose values equal the digits in their names. As compile-time constants they
 * are inlined into callers, which must be recompiled after any change.
 */
package resources;

/**
 * Resource ids with type byte 0x08.
 */
public final class ResourceType08 {

    public static final int res2131234073 = 2131234073;

    public static final int res2131234074 = 2131234074;

    public static final int res2131234075 = 2131234075;

    public static final int res2131234076 = 2131234076;

    public static final int res2131234079 = 2131234079;

    public static final int res2131234078 = 2131234078;
}
