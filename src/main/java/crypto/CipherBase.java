package crypto;

import app.util7.Crypto;

/**
 * A symmetric cipher over Base64 text: encrypt with a key and IV, decrypt with one of the
 * app's keys.
 */
public abstract class CipherBase {

    /** Returns null when the text cannot be decrypted with the key. */
    public String decrypt(String text, Crypto.CipherKey key) {
        return decrypt(text, key.KEY, key.IV);
    }

    public abstract String decrypt(String text, String key, String iv);

    /** Returns null when the text cannot be encrypted with the key. */
    public abstract String encrypt(String text, String key, String iv);
}
