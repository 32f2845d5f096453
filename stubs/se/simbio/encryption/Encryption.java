/*
 * Stand-in for the simbiose Encryption library (se.simbio.encryption), which no registry here
 * serves: only the members this app calls. AES/CBC/PKCS5Padding over Base64 text, with a
 * 128-bit key derived from the key and salt by PBKDF2WithHmacSHA1 (one round); these
 * derivation settings are this stand-in's own.
 */
package se.simbio.encryption;

import java.nio.charset.StandardCharsets;
import java.util.Base64;

import javax.crypto.Cipher;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class Encryption {

    private static final int KEY_BITS = 128;
    private static final int ITERATIONS = 1;

    private final String mKey;
    private final String mSalt;
    private final byte[] mIv;

    private Encryption(String key, String salt, byte[] iv) {
        mKey = key;
        mSalt = salt;
        mIv = iv.clone();
    }

    /** Null when a part is missing or the IV is not one AES block (16 bytes). */
    public static Encryption getDefault(String key, String salt, byte[] iv) {
        if (key == null || salt == null || iv == null || iv.length != 16) {
            return null;
        }
        return new Encryption(key, salt, iv);
    }

    /** The plain text, or null when the text is no valid cipher text for this key. */
    public String decryptOrNull(String data) {
        if (data == null) {
            return null;
        }
        try {
            byte[] cipherBytes = Base64.getMimeDecoder().decode(data.trim());
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, secretKey(), new IvParameterSpec(mIv));
            return new String(cipher.doFinal(cipherBytes), StandardCharsets.UTF_8);
        } catch (Exception e) {
            return null;
        }
    }

    private SecretKeySpec secretKey() throws Exception {
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        PBEKeySpec spec = new PBEKeySpec(mKey.toCharArray(), mSalt.getBytes(StandardCharsets.UTF_8), ITERATIONS, KEY_BITS);
        byte[] encoded = factory.generateSecret(spec).getEncoded();
        spec.clearPassword();
        return new SecretKeySpec(encoded, "AES");
    }
}
