package com.daltavia.base.common.utils;

/**
 * Stand-in for the app's native key store: the keys live in the app's own native library, which
 * this build does not have. No key is available, so each getter returns null and the ciphers that
 * read them (app.util7.Crypto) return null, as they do for a missing key.
 */
public final class NativeKeyStore {
    private NativeKeyStore() {
    }

    public static String getMemberKey() {
        return null;
    }

    public static String getMemberIv() {
        return null;
    }
}
