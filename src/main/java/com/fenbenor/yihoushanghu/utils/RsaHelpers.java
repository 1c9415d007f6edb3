/*
 * Encrypts a string for the server with the RSA public key, which is read from the app's assets on
 * every call. The key file may be PEM text or raw DER, and any failure becomes an
 * IllegalStateException.
 */
package com.fenbenor.yihoushanghu.utils;

import android.content.Context;
import android.util.Base64;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.security.KeyFactory;
import java.security.PublicKey;
import java.security.spec.X509EncodedKeySpec;

import javax.crypto.Cipher;

/**
 * RSA (PKCS#1 v1.5) under the server's public key, read from assets/rsa_public_key.pem (PEM or
 * DER); the result is Base64 text.
 */
public class RsaHelpers {

    public static String sPubEncrypt(String text, Context context) {
        try {
            InputStream in = context.getAssets().open("rsa_public_key.pem");
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buffer = new byte[1024];
            for (int n; (n = in.read(buffer)) > 0; ) {
                out.write(buffer, 0, n);
            }
            in.close();
            byte[] key = out.toByteArray();
            String pem = new String(key, "US-ASCII");
            // PEM starts with a dashed header; the header and footer lines and all whitespace are
            // stripped and the rest is Base64-decoded to DER, while DER bytes pass through
            // unchanged.
            if (pem.startsWith("-----")) {
                key = Base64.decode(pem.replaceAll("-----[^-]+-----|\\s", ""), Base64.DEFAULT);
            }
            PublicKey publicKey = KeyFactory.getInstance("RSA").generatePublic(new X509EncodedKeySpec(key));
            Cipher cipher = Cipher.getInstance("RSA/ECB/PKCS1Padding");
            cipher.init(Cipher.ENCRYPT_MODE, publicKey);
            // PKCS#1 v1.5 padding limits the UTF-8 text to the key size in bytes minus 11, e.g.
            // 245 bytes with a 2048-bit key; longer text makes doFinal throw.
            return Base64.encodeToString(cipher.doFinal(text.getBytes("UTF-8")), Base64.NO_WRAP);
        } catch (Exception e) {
            throw new IllegalStateException("RSA encryption failed", e);
        }
    }
}
