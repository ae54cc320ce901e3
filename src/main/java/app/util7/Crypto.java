/*
 * Routes encryption and decryption through one shared static CipherBase, with named key and IV
 * pairs held in the CipherKey enum.
 */
package app.util7;

import androidx.annotation.Nullable;

import com.daltavia.base.common.utils.NativeKeyStore;

import crypto.AesCipher;
import crypto.CipherBase;

public class Crypto {
    public static CipherBase cipher;

    static {
        cipher = new AesCipher();
    }

    public enum CipherKey {
        /**
         * Key and IV are fetched from NativeKeyStore once, when the enum class initializes.
         */
        MEMBER(NativeKeyStore.getMemberKey(), NativeKeyStore.getMemberIv());
        public String KEY;
        public String IV;

        CipherKey(String key, String iv) {
            this.KEY = key;
            this.IV = iv;
        }
    }

    @Nullable
    public static String decrypt(String text, CipherKey key) {
        return cipher.decrypt(text, key);
    }

    /**
     * Despite its name this encrypts, taking a raw key and IV instead of a CipherKey.
     */
    public static String transform(String text, String key, String iv) {
        return cipher.encrypt(text, key, iv);
    }

    public static String encrypt(String text, CipherKey key) {
        return cipher.encrypt(text, key.KEY, key.IV);
    }
}
