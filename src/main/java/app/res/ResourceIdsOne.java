/*
 * Holds 47 public static final int constants under numbered names and nothing else. Each is a
 * compile-time constant, so javac copies its value into every class that reads it. A changed value
 * takes effect only after those reading classes are recompiled too.
 */
package app.res;

/**
 * Final and without instance fields, so there is nothing to construct, and all use goes through
 * the static fields.
 */
public final class ResourceIdsOne {
    /**
     * Field numbering does not follow value order: resourceId01 (2131231390) falls between
     * resourceId09 (2131231389) and resourceId10 (2131231391).
     */
    public static final int resourceId01 = 2131231390;
    public static final int resourceId02 = 2131230884;
    public static final int resourceId03 = 2131230885;
    public static final int resourceId04 = 2131230979;
    public static final int resourceId05 = 2131230980;
    public static final int resourceId06 = 2131231386;
    /**
     * resourceId07 is one below resourceId06 (2131231385 against 2131231386), and no two fields in
     * this class share a value.
     */
    public static final int resourceId07 = 2131231385;
    public static final int resourceId08 = 2131231387;
    public static final int resourceId09 = 2131231389;
    public static final int resourceId10 = 2131231391;
    public static final int resourceId11 = 2131231403;
    public static final int resourceId12 = 2131231411;
    public static final int resourceId13 = 2131231414;
    public static final int resourceId14 = 2131231413;
    public static final int resourceId15 = 2131231416;
    public static final int resourceId16 = 2131231418;
    public static final int resourceId17 = 2131231421;
    public static final int resourceId18 = 2131231419;
    public static final int resourceId19 = 2131231422;
    public static final int resourceId20 = 2131231451;
    public static final int resourceId21 = 2131231424;
    public static final int resourceId22 = 2131231423;
    public static final int resourceId23 = 2131231425;
    public static final int resourceId24 = 2131231428;
    public static final int resourceId25 = 2131231453;
    public static final int resourceId26 = 2131231452;
    public static final int resourceId27 = 2131231454;
    public static final int resourceId28 = 2131231456;
    public static final int resourceId29 = 2131231455;
    public static final int resourceId30 = 2131231463;
    public static final int resourceId31 = 2131231464;
    public static final int resourceId32 = 2131232490;
    public static final int resourceId33 = 2131231487;
    public static final int resourceId34 = 2131231467;
    public static final int resourceId35 = 2131231468;
    public static final int resourceId36 = 2131231486;
    public static final int resourceId37 = 2131231492;
    public static final int resourceId38 = 2131232476;
    public static final int resourceId39 = 2131232478;
    public static final int resourceId40 = 2131232477;
    public static final int resourceId41 = 2131232479;
    public static final int resourceId42 = 2131232482;
    public static final int resourceId43 = 2131234296;
    public static final int resourceId44 = 2131234293;
    public static final int resourceId45 = 2131232676;
    public static final int resourceId46 = 2131234295;
    /**
     * Values here run from 2131230884 (resourceId02) up to 2131234487 (resourceId47), below every
     * value in ResourceIdsTwo.
     */
    public static final int resourceId47 = 2131234487;
}
