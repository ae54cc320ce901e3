/*
 * A named listener with a settable time, grouped by name in ListenerRegistry.
 */
package monitor.store;

public interface Listener {

    String getName();

    void setTime(long time);

    long getTime();

}
