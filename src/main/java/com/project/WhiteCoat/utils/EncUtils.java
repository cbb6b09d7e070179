/*
 * Encrypts strings with AES in CBC mode and returns Base64 text, reversing the same steps to
 * decrypt, and computes hex SHA-256 digests. Both directions go through getCipher, which derives
 * the AES key from the password and salt fields with PBKDF2 and takes the IV from a field. Text
 * from encryptAndEncode therefore decrypts only through decodeAndDecrypt built on the same
 * constants.
 */
package com.project.WhiteCoat.utils;

import android.util.Base64;

import java.io.UnsupportedEncodingException;
import java.security.Key;
import java.security.MessageDigest;
import java.security.spec.KeySpec;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class EncUtils {
    private static String IV = "IV_VALUE_16_BYTE";
    private static String PASSWORD = "some-hash-password";
    private static String SALT = "some-hash-salt";

    /**
     * Any failure, in key setup or in encryption, is rethrown unchecked, unlike decodeAndDecrypt,
     * which declares its exceptions. Base64.DEFAULT breaks long output into lines and ends it with
     * a newline, a form decode accepts.
     */
    public static String encryptAndEncode(String raw) {
        try {
            Cipher c = getCipher(Cipher.ENCRYPT_MODE);
            byte[] encryptedVal = c.doFinal(getBytes(raw));
            return Base64.encodeToString(encryptedVal, Base64.DEFAULT);
        } catch (Throwable t) {
            throw new RuntimeException(t);
        }
    }

    public static String decodeAndDecrypt(String encrypted) throws Exception {
        byte[] valueDecoded = Base64.decode(getBytes(encrypted), Base64.DEFAULT);
        Cipher c = getCipher(Cipher.DECRYPT_MODE);
        byte[] decValue = c.doFinal(valueDecoded);
        return new String(decValue);
    }

    private String getString(byte[] bytes) throws UnsupportedEncodingException {
        return new String(bytes, "UTF-8");
    }

    private static byte[] getBytes(String str) throws UnsupportedEncodingException {
        return str.getBytes("UTF-8");
    }

    /**
     * CBC needs a 16-byte IV, the AES block size, so the IV field must encode to exactly 16 UTF-8
     * bytes or init throws.
     */
    private static Cipher getCipher(int mode) throws Exception {
        String transformation = "AES/CBC/PKCS5Padding";
        Cipher c = Cipher.getInstance(transformation);
        byte[] iv = getBytes(IV);
        c.init(mode, generateKey(), new IvParameterSpec(iv));
        return c;
    }

    /**
     * Runs 65536 PBKDF2-HMAC-SHA1 iterations on every call and yields 128 bits, a 16-byte AES-128
     * key; the same password and salt always give the same key.
     */
    private static Key generateKey() throws Exception {
        String keyAlgo = "AES";
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec spec = new PBEKeySpec(PASSWORD.toCharArray(), getBytes(SALT), 65536, 128);
        byte[] key = factory.generateSecret(spec).getEncoded();
        Key keySpec = new SecretKeySpec(key, keyAlgo);
        return keySpec;
    }

    /**
     * Hashes the stored verified OTP code, a dot, then base; for example code C and base B hash
     * the text C.B. Any exception, including one from reading the master data, yields an empty
     * string instead of a digest.
     */
    public static String sha256Otp(String base) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            String codeWithKey = SharedManager.getInstance().getMasterData().getVerifiedOtpCode() + "." + base;
            final byte[] hash = digest.digest(codeWithKey.getBytes("UTF-8"));
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                // Masking with 0xff turns the signed byte into 0 to 255, and a one-digit result
                // gets a leading zero, so each byte gives two characters and the digest becomes 64
                // lowercase hex characters.
                final String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1)
                    hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            return "";
        }
    }

    /**
     * SHA-256 of base alone, formatted as in sha256Otp; a null base ends in the catch and returns
     * an empty string.
     */
    public static String encSha256(String base) {
        try {
            final MessageDigest digest = MessageDigest.getInstance("SHA-256");
            final byte[] hash = digest.digest(base.getBytes("UTF-8"));
            final StringBuffer hexString = new StringBuffer();
            for (int i = 0; i < hash.length; i++) {
                final String hex = Integer.toHexString(0xff & hash[i]);
                if (hex.length() == 1)
                    hexString.append('0');
                hexString.append(hex);
            }
            return hexString.toString();
        } catch (Exception ex) {
            return "";
        }
    }

}
