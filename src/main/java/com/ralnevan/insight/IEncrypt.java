package com.ralnevan.insight;

/**
 * The encryption the host app sets for the crash payloads (CrashManager.setEncryptImpl2); the
 * uploader encrypts each body with it.
 */
public interface IEncrypt {

    byte[] encrypt(byte[] data);
}
