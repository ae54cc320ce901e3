/*
 * Holds a global, mutable enabled switch whose value starts out as true.
 */
package app.log2;

public class DebugFlags {

    public static boolean enabled = true;
}
