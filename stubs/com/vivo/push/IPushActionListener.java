// Stand-in for the vivo push SDK's action callback (the SDK is not on Maven Central).
package com.vivo.push;

public interface IPushActionListener {
    void onStateChanged(int state);
}
