/*
 * Callback that receives a new play state as an int code.
 */
package listener;

public interface StateChangeListener {
    void onStateChange(int playState);
}
