/*
 * Implements CipherBase's string methods with a fresh Cipher on every call. The key and IV are the
 * UTF-8 bytes of the given strings, and the plain text is UTF-8. Any failure, such as a wrong key
 * length or bad padding, returns null instead of throwing.
 */
package crypto;

import android.util.Base64;

import java.nio.charset.StandardCharsets;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * AES in CBC mode with PKCS5 padding; the cipher text travels as Base64 without line breaks.
 */
public class AesCipher extends CipherBase {
    private static final String TRANSFORMATION = "AES/CBC/PKCS5Padding";

    @Override
    public String decrypt(String text, String key, String iv) {
        if (text == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            // AES needs a key of 16, 24 or 32 bytes and an IV of 16 bytes, so a 16-character ASCII
            // IV fits. Other lengths make init throw, and the method returns null.
            cipher.init(Cipher.DECRYPT_MODE, keySpec(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] plain = cipher.doFinal(Base64.decode(text, Base64.NO_WRAP));
            return new String(plain, StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    @Override
    public String encrypt(String text, String key, String iv) {
        if (text == null || key == null || iv == null) {
            return null;
        }
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(Cipher.ENCRYPT_MODE, keySpec(key), new IvParameterSpec(iv.getBytes(StandardCharsets.UTF_8)));
            byte[] encrypted = cipher.doFinal(text.getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(encrypted, Base64.NO_WRAP);
        } catch (Exception e) {
            return null;
        }
    }

    private static SecretKeySpec keySpec(String key) {
        return new SecretKeySpec(key.getBytes(StandardCharsets.UTF_8), "AES");
    }
}
