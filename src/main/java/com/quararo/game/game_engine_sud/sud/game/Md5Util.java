/*
 * Makes short hexadecimal ids. A string is MD5-hashed into 32 hex digits, and a fixed eight-digit
 * slice is kept. Random ids come from hashing a random UUID.
 */
package com.quararo.game.game_engine_sud.sud.game;

import java.math.BigInteger;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;
import java.util.UUID;

public class Md5Util {
    /**
     * 生成随机字符串
     *
     * @return
     */
    public static String generateRandomId() {
        return shortMd5(UUID.randomUUID().toString());
    }

    /**
     * 获取MD5值并截取为8位
     */
    public static String shortMd5(String text) {
        String md5 = "";
        try {
            md5 = new BigInteger(1, MessageDigest.getInstance("md5").digest(text.getBytes())).toString(16);
            // BigInteger drops leading zero digits, so the hex is left-padded to 32 to keep the
            // slice at fixed digit positions.
            while (md5.length() < 32) {
                md5 = String.format("0%s", md5);
            }
            md5 = md5.substring(8, 16);
        } catch (NoSuchAlgorithmException e) {
            // Without MD5 support the input comes back unhashed.
            return text;
        }
        return md5;
    }
}
