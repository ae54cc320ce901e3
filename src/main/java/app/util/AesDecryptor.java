/*
 * Decodes Base64 input, decrypts it with AES in ECB mode without padding, using the key string's
 * bytes as the key, and returns the text before the first "$". A decoding failure, an empty key or
 * any cipher error yields an empty string instead of an exception.
 */
package app.util;

import android.text.TextUtils;
import android.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

public class AesDecryptor {
    public static String decryptAes(byte[] data, String key) {
        String pwd = "";
        byte[] result = null;
        try {
            result = Base64.decode(data, Base64.DEFAULT);
        } catch (Exception exception) {
            return pwd;
        }
        if (TextUtils.isEmpty(key)) {
            return "";
        }
        try {
            final SecretKeySpec skeySpec = new SecretKeySpec(key.getBytes(), "AES");
            final Cipher cipher = Cipher.getInstance("AES/ECB/NoPadding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec);
            final byte[] original = cipher.doFinal(result);
            // Example: decrypted text "abc$xyz" returns "abc"; text without "$" is returned whole.
            pwd = new String(original);
        } catch (Exception e) {
            return pwd;
        }
        try {
            final int idx = pwd.indexOf("$");
            if (idx != -1) {
                pwd = pwd.substring(0, idx);
            }
        } catch (Exception e2) {
            // ignore!
        }
        return pwd;
    }
}
