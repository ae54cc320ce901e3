// Stand-in for the face-verification SDK's result callback (vendor SDK not on Maven Central).
package com.alipay.face.api;

public interface ZIMCallback {
    /** Returns true when the result has been handled. */
    boolean response(ZIMResponse response);
}
