/*
 * Holds attribute arrays, each followed by index constants that name positions within it, so an
 * index is only meaningful against the array declared just above it.
 */
package resource.ids;

/**
 * Styleable resource IDs (array + index pairs).
 */
public final class StyleableIds {
    public static final int[] attrArrayA = new int[]{2130968688};
    public static final int attrIdA = 0;

    /**
     * The five indices cover positions 0 to 4 once each, though not in declaration order: attrIdD
     * is 3 and attrIdE is 2.
     */
    public static final int[] attrArrayB = new int[]{2130969875, 2130969876, 2130969877, 2130969878, 2130969879};
    public static final int attrIdB = 0;
    public static final int attrIdC = 1;
    public static final int attrIdD = 3;
    public static final int attrIdE = 2;
    public static final int attrIdF = 4;

    public static final int[] attrArrayC = new int[]{16843037, 2130969880, 2130969881, 2130969882, 2130969883,
            2130969884, 2130969885, 2130969886, 2130969887, 2130969888, 2130969889, 2130969890, 2130969891,
            2130969892};
    /**
     * These cover positions 1 to 13 of the fourteen-entry attrArrayC; no constant names position
     * 0.
     */
    public static final int attrIdG = 1;
    public static final int attrIdH = 2;
    public static final int attrIdI = 3;
    public static final int attrIdJ = 5;
    public static final int attrIdK = 4;
    public static final int attrIdL = 6;
    public static final int attrIdM = 7;
    public static final int attrIdN = 9;
    public static final int attrIdO = 8;
    public static final int attrIdP = 10;
    public static final int attrIdQ = 12;
    public static final int attrIdR = 11;
    public static final int attrIdS = 13;
}
