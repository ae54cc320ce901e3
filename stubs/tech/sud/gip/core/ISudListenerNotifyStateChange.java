// Stand-in for the Sud game SDK (not on Maven Central): the result of a state the app sends a game.
package tech.sud.gip.core;

public interface ISudListenerNotifyStateChange {
    void onSuccess(String dataJson);

    void onFailure(int errCode, String msg);
}
