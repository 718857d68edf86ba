package com.lansalix.text.constant;

import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.security.KeyFactory;
import java.security.interfaces.RSAPublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA encryption of request strings with Constant.RSA_PUBLIC_KEY: the UTF-8 bytes in blocks of
 * (key bytes - 11), each block encrypted with PKCS#1 padding, the blocks joined and Base64 encoded.
 */
public class RUtil {

    public static String publicEncrypt(String data) {
        try {
            byte[] keyBytes = Base64.decode(Constant.RSA_PUBLIC_KEY, Base64.DEFAULT);
            RSAPublicKey key = (RSAPublicKey) KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(keyBytes));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, key);
            int block = key.getModulus().bitLength() / 8 - 11;
            byte[] bytes = data.getBytes(StandardCharsets.UTF_8);
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            for (int i = 0; i < bytes.length; i += block) {
                out.write(cipher.doFinal(bytes, i, Math.min(block, bytes.length - i)));
            }
            return Base64.encodeToString(out.toByteArray(), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
