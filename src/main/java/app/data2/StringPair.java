/*
 * Holds two strings in public fields, read directly or through getters.
 */
package app.data2;

public class StringPair {
    public String first;
    public String second;

    public String getSecond() {
        return second;
    }

    public String getFirst() {
        return first;
    }
}
