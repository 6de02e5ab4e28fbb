/*
 * Encrypts account strings with AES and marks them with a text prefix, so decryption can tell
 * encrypted values from plain ones and return plain ones unchanged. encrypt and decrypt both go
 * through one cipher helper. The other methods either forward to decrypt or turn a null number
 * into 0 when entity fields are read.
 */
package anda.travel.utils;

import android.util.Base64;

import java.nio.charset.Charset;

import javax.crypto.Cipher;
import javax.crypto.spec.SecretKeySpec;

/**
 * 账户信息（卡号、姓名、金额等）的加密与解密
 * <p>
 * 加密结果为 {@link #PREFIX} + Base64(AES(明文))；解密只处理带该前缀的值，
 * 未加密的值（如服务端直接下发的明文）原样返回
 */
public class AccountEncryptor {

    public static final String PREFIX = "enc:";

    private static final Charset UTF_8 = Charset.forName("UTF-8");
    private static final byte[] KEY = "anda.travel.acct".getBytes(UTF_8);
    private static final String TRANSFORMATION = "AES/ECB/PKCS5Padding";

    /**
     * 加密账户字符串
     */
    public static String encrypt(String plain) {
        if (plain == null) {
            return null;
        }
        // NO_WRAP keeps the Base64 text on one line with no trailing newline, and decrypt decodes
        // with the same flag.
        byte[] data = crypt(Cipher.ENCRYPT_MODE, plain.getBytes(UTF_8));
        return PREFIX + Base64.encodeToString(data, Base64.NO_WRAP);
    }

    /**
     * 解密账户字符串（{@link #encrypt(String)} 的逆过程）
     */
    public static String decrypt(String value) {
        // Null and unprefixed values return early, so decrypting plain text, or a value that is
        // already decrypted, gives it back as it is.
        if (value == null || !value.startsWith(PREFIX)) {
            return value;
        }
        // The prefix is removed before Base64 decoding; a malformed payload fails either in
        // Base64.decode or in the cipher.
        byte[] data = Base64.decode(value.substring(PREFIX.length()), Base64.NO_WRAP);
        return new String(crypt(Cipher.DECRYPT_MODE, data), UTF_8);
    }

    /**
     * 数值型字段：未设置时为 0
     */
    public static int decrypt(Integer value) {
        // A null value becomes 0; for example, decrypt((Integer) null) returns 0.
        return toInt(value);
    }

    /**
     * 文本字段（地址、标签）解码
     */
    public static String decode(String value) {
        return decrypt(value);
    }

    /**
     * 用于显示：解密后 null 显示为空串
     */
    public static String format(String value) {
        String plain = decrypt(value);
        // decrypt returns null only for a null input, so only that case turns into the empty
        // string here.
        return plain == null ? "" : plain;
    }

    public static int toInt(Integer value) {
        return value == null ? 0 : value;
    }

    /**
     * 实体字段读取：字符串解密，数值原样返回
     */
    public static String process(String value) {
        return decrypt(value);
    }

    public static Double process(Double value) {
        return value;
    }

    public static Integer process(Integer value) {
        return value;
    }

    /**
     * A new Cipher is made on each call, so callers share no cipher state. Any failure, such as
     * bad padding during decryption, is rethrown as an unchecked IllegalStateException.
     */
    private static byte[] crypt(int mode, byte[] input) {
        try {
            Cipher cipher = Cipher.getInstance(TRANSFORMATION);
            cipher.init(mode, new SecretKeySpec(KEY, "AES"));
            return cipher.doFinal(input);
        } catch (Exception e) {
            throw new IllegalStateException("AccountEncryptor: " + e.getMessage(), e);
        }
    }
}
