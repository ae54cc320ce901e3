/*
 * Holds only a volatile static instance reference and no other state.
 */
package app.dump;

public class DumpHolder {
    public static volatile DumpHolder instance;

}
