/*
 * Turns Base64-encoded ciphertext strings of exactly 60 characters back into plain text using an
 * RSA public key built once at class load, and passes any other input through unchanged. decrypt
 * splits the decoded bytes into key-sized blocks, decrypts each with PKCS#1 padding and joins the
 * pieces in order. Results are memoised in a static map keyed by the encoded text. decryptEquals
 * compares two values after running both through decrypt.
 */
package com.lantalio.hy.res.codec;

import android.util.Base64;

import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;
import java.util.HashMap;
import java.util.Map;

import javax.crypto.Cipher;

public final class RsaStringDecoder {

    /**
     * Maps encoded input to its decrypted text; only successful decryptions are stored, so an
     * input that fails is retried on every call.
     */
    private static Map<String, String> cache = new HashMap<String, String>();

    /**
     * Stays null if key parsing fails, in which case decrypt returns null for every 60-character
     * input.
     */
    private static RSAPublicKey publicKey = createPublicKey("RSA",
            "MEcwDQYJKoZIhvcNAQEBBQADNgAwMwIsAMtB+Gi1Yrzo48WkI8SJiWMwdiHkeXrq\n"
                    + "bmHMSZGM56qx2BmMjyi4zuJEhP8CAwEAAQ==");

    public static boolean decryptEquals(String a, String b) {
        // Throws NullPointerException when a decrypts to null, e.g. a 60-character input that
        // fails to decrypt.
        return decrypt(a).equals(decrypt(b));
    }

    public static String decrypt(String text) {
        // The length check is the only test for encoded input, so a plain string that happens to
        // be 60 characters long is still fed to the cipher.
        if (text != null && text.length() == 60) {
            String value = cache.get(text);
            if (value == null && publicKey != null) {
                try {
                    RSAPublicKey key = publicKey;
                    Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
                    cipher.init(Cipher.DECRYPT_MODE, key);
                    // split the decoded input into blocks of the key size and decrypt each one
                    int part = key.getModulus().bitLength() / 8;
                    byte[] data = Base64.decode(text, Base64.DEFAULT);
                    int len = data.length / part;
                    int left = data.length % part;
                    // Example: with 32-byte blocks and 45 decoded bytes, len is 1 and left is 13,
                    // so two blocks are made and the second holds 13 bytes followed by 19 zero
                    // bytes.
                    byte[][] splits = new byte[len + (left != 0 ? 1 : 0)][];
                    byte[] s;
                    for (int i = 0; i < len + (left != 0 ? 1 : 0); i++) {
                        s = new byte[part];
                        if (i == len + (left != 0 ? 1 : 0) - 1 && left != 0) {
                            System.arraycopy(data, i * part, s, 0, left);
                        } else {
                            System.arraycopy(data, i * part, s, 0, part);
                        }
                        splits[i] = s;
                    }
                    String result = "";
                    for (byte[] dt : splits) {
                        // Each block's plain text is decoded with the platform default charset and
                        // appended in block order.
                        result += new String(cipher.doFinal(dt));
                    }
                    value = result;
                    cache.put(text, value);
                } catch (Exception e) {
                    // On any failure value stays null, so null is returned and nothing is cached.
                    ResLog.logError();
                }
            }
            return value;
        }
        return text;
    }

    /**
     * Decodes the Base64 X.509 key text and builds a public key of the named algorithm; any
     * Throwable is swallowed and yields null.
     */
    private static RSAPublicKey createPublicKey(String RSA, String key) {
        RSAPublicKey publicKey = null;
        try {
            byte[] keyBytes;
            keyBytes = Base64.decode(key, Base64.DEFAULT);
            X509EncodedKeySpec keySpec = new X509EncodedKeySpec(keyBytes);
            KeyFactory keyFactory = KeyFactory.getInstance(RSA);
            publicKey = (RSAPublicKey) keyFactory.generatePublic(keySpec);
        } catch (Throwable t) {
        }
        return publicKey;
    }

}
