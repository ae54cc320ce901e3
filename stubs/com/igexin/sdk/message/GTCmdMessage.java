// Stand-in for the Getui push SDK (not on Maven Central): the members the app calls; no push
// server delivers anything to it.
package com.igexin.sdk.message;

public class GTCmdMessage extends GTPushMessage {
    private int action;

    public int getAction() {
        return action;
    }
}
