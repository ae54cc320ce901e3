/*
 * Stores a millis value; the constructor keeps millis and discards its three boolean arguments.
 */
package app.data;

public class TimeSpan {

    public long millis;


    public TimeSpan(boolean collectCpu, boolean startOnInit, boolean collectMemory, long millis) {
        this.millis = millis;
    }
}
