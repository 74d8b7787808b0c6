package com.dralatec.traceback.ads;

import android.text.TextUtils;

import java.nio.charset.StandardCharsets;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;

/**
 * Signs a request body with the app's secret (HMAC-SHA256, in hex), so that the server can tell
 * which app sent it. Without a secret the signature is empty.
 */
final class RequestSigner {
    private RequestSigner() {
    }

    static String sign(String body) {
        String secret = AgentSingleton.getInstance().getSecret();
        if (TextUtils.isEmpty(secret)) {
            return "";
        }
        try {
            Mac mac = Mac.getInstance("HmacSHA256");
            mac.init(new SecretKeySpec(secret.getBytes(StandardCharsets.UTF_8), "HmacSHA256"));
            byte[] digest = mac.doFinal(body.getBytes(StandardCharsets.UTF_8));
            StringBuilder hex = new StringBuilder();
            for (byte b : digest) {
                hex.append(String.format("%02x", b & 0xff));
            }
            return hex.toString();
        } catch (Exception e) {
            Logger.error("RequestSigner", "signing failed", e);
            return "";
        }
    }
}
