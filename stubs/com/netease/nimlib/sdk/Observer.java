package com.netease.nimlib.sdk;

import java.io.Serializable;

/**
 * Stand-in for the NetEase IM SDK's event observer (the SDK is not on Maven Central): a callback
 * that receives one event value. Nothing in this build emits events to it.
 */
public interface Observer<T> extends Serializable {
    void onEvent(T event);
}
