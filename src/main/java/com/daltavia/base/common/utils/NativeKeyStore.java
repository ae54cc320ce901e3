package com.daltavia.base.common.utils;

/**
 * Stand-in for the app's native key store: the keys live in the app's own native library, which
 * this build does not have. It gives this build's own member key and IV (AES-128), which the
 * server stand-in (stubs/server) reads through the same cipher, so the phone and captcha that
 * login encrypts (app.util7.Crypto) reach the server.
 */
public final class NativeKeyStore {
    private NativeKeyStore() {
    }

    public static String getMemberKey() {
        return "standin-memberky";
    }

    public static String getMemberIv() {
        return "standin-member-v";
    }
}
