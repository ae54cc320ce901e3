// Stand-in for the Sud game SDK (not on Maven Central): the result of initSDK.
package tech.sud.gip.core;

public interface ISudListenerInitSDK {
    void onSuccess();

    void onFailure(int errCode, String msg);
}
