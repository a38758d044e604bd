/*
 * Derives a 128-bit key with PBKDF2WithHmacSHA1 from the password, salt and iteration count
 * fields, then wraps its encoded bytes as an AES key spec, all inside the constructor.
 */
package com.zennera.smartretail.ui.utils;

import java.security.spec.KeySpec;

import javax.crypto.SecretKey;
import javax.crypto.SecretKeyFactory;
import javax.crypto.spec.PBEKeySpec;
import javax.crypto.spec.SecretKeySpec;

public class CrypterData {
    public String password = "PASSWORD_PLACEHOLDER";
    public byte[] salt = {0, 0, 0, 0, 0, 0, 0, 0,
                          0, 0, 0, 0, 0, 0, 0, 0, 0};
    public int iterationCount = 1024;

    /**
     * Field initializers run before this body, so the derivation uses their initial values, and
     * changing the fields later derives nothing new.
     */
    public CrypterData() throws Exception{
        SecretKeyFactory factory = SecretKeyFactory.getInstance("PBKDF2WithHmacSHA1");
        KeySpec spec = new PBEKeySpec(password.toCharArray(), salt, iterationCount, 128);
        SecretKey secretKey = factory.generateSecret(spec);
        new SecretKeySpec(secretKey.getEncoded(), "AES");
    }

}
