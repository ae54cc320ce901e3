/*
 * Collects view resource id values as named int constants whose names follow declaration order,
 * not numeric order.
 */
package resource.ids;

/**
 * Resource ID constants.
 */
public final class ViewIds {
    /**
     * viewIdA is larger than viewIdB through viewIdI and falls between viewIdI and viewIdJ;
     * neighbouring pairs such as viewIdF and viewIdG are likewise swapped.
     */
    public static final int viewIdA = 2131821542;
    public static final int viewIdB = 2131821533;
    public static final int viewIdC = 2131821534;
    public static final int viewIdD = 2131821535;
    public static final int viewIdE = 2131821536;
    public static final int viewIdF = 2131821538;
    public static final int viewIdG = 2131821537;
    public static final int viewIdH = 2131821540;
    public static final int viewIdI = 2131821541;
    public static final int viewIdJ = 2131821543;
    public static final int viewIdK = 2131821544;
    public static final int viewIdL = 2131821546;
    public static final int viewIdM = 2131821548;
    public static final int viewIdN = 2131821547;
    public static final int viewIdO = 2131821550;
    public static final int viewIdP = 2131821552;
    public static final int viewIdQ = 2131821554;
    public static final int viewIdR = 2131821553;
    public static final int viewIdS = 2131821555;
}
