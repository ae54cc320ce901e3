// Stand-in for the game runtime SDK's native player interface (vendor SDK not on Maven Central):
// only the members the app calls.
package tech.sud.runtime.launcherInterface;

public interface INativePlayer {

    /** A named function the runtime can call back into. */
    interface INativeInterface {
    }

    void setRuntimeInterface(String name, INativeInterface nativeInterface);

    void setNativeLogListener(ISudNativeLogListener listener);

    void callSudInterface(String name, String payload);
}
