/*
 * A single no-argument callback, onEnd, that returns no result.
 */
package callbacks2;

public interface Callback {

    void onEnd();
}
