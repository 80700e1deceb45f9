// Stand-in for the mobile framework's sign-in token (a sign-in service is not rebuilt here):
// the token is the SHA-256 of the user name and password, Base64-encoded.
package com.quaralia.frame.core.security;

import android.util.Base64;

import java.nio.charset.StandardCharsets;
import java.security.MessageDigest;
import java.security.NoSuchAlgorithmException;

public class EncryptUtil {
    public static String getToken(String userName, String password) {
        try {
            byte[] digest = MessageDigest.getInstance("SHA-256").digest((userName + ":" + password).getBytes(StandardCharsets.UTF_8));
            return Base64.encodeToString(digest, Base64.NO_WRAP);
        } catch (NoSuchAlgorithmException e) {
            throw new IllegalStateException(e);
        }
    }
}
