/*
 * Hashes a string with MD5 over its UTF-8 bytes and returns 32 lowercase hex characters.
 */
package anda.travel.utils.crypto;

import java.nio.charset.Charset;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

/**
 * 摘要（签名）
 */
public class DigestUtil {

    /**
     * MD5，返回小写十六进制字符串
     */
    public static String digest(String src) {
        try {
            byte[] bytes = MessageDigest.getInstance("MD5").digest(src.getBytes(Charset.forName("UTF-8")));
            StringBuilder builder = new StringBuilder();
            for (byte b : bytes) {
                // b & 0xff maps the signed byte into 0..255, so each byte gives exactly two hex
                // digits; for example, byte -1 becomes 255, written "ff".
                builder.append(String.format("%02x", b & 0xff));
            }
            return builder.toString();
        } catch (NoSuchAlgorithmException e) {
            // Every Java platform must provide MD5, so this branch is not expected to be reached.
            throw new IllegalStateException(e);
        }
    }
}
