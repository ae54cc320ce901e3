/*
 * Four distinct int constants, inlined by javac into the classes that read them.
 */
package app.resources.ids;

public final class ResourceIdsGroupC {
    public static final int ID_1 = 2131493037;
    public static final int ID_2 = 2131493039;
    public static final int ID_3 = 2131493040;
    public static final int ID_4 = 2131493854;
}
