/*
 * Requests an identifier from a remote service and returns the "uaid" field of the decrypted
 * reply. A random 16-byte secret is combined with a resolved constant to derive a key. That key
 * encrypts the JSON request body and also decrypts the reply's "data" field, and it is kept in the
 * static secretKey between those two steps. The secret itself is sent Base64-encoded through the
 * shared client's header helper.
 */
package com.zx.a.runtime;

import android.util.Base64;

import java.net.HttpURLConnection;
import java.security.SecureRandom;

import javax.crypto.SecretKey;

import org.json.JSONObject;

public class UaidFetcher {

    public static SecretKey secretKey;

    public static String fetchUaid(String twoToken) throws Exception {
        Request.RequestBuilder builder = new Request.RequestBuilder();
        byte[] secret = new byte[16];
        new SecureRandom().nextBytes(secret);
        // Each call makes a new key and overwrites the static field.
        secretKey = CryptoUtil.deriveKey(secret, Constants.resolve(Constants.secret));
        HttpClientHolder.addHeader(builder, Base64.encodeToString(secret, Base64.NO_WRAP));
        builder.url("https://api.example/sdk/uaid/get");
        builder.method = "POST";
        MediaType mediaType = MediaType.parse("application/json; charset=utf-8");
        JSONObject payload = new JSONObject();
        JSONObject ctx = new JSONObject();
        ctx.put("lid", Constants.resolve(Constants.secret));
        ctx.put("zid", Constants.deviceId);
        payload.put("ctx", ctx);
        JSONObject uaidData = new JSONObject();
        uaidData.put("type", "unicom");
        uaidData.put("code", twoToken);
        StringBuilder sb = new StringBuilder();
        // The timestamp is in whole seconds, as a string; for example, 1700000123456 ms becomes
        // "1700000123".
        sb.append(System.currentTimeMillis() / 1000);
        sb.append("");
        uaidData.put("timestamp", sb.toString());
        payload.put("getUAIDData", uaidData);
        // Encryption and decryption use the same label, and the ciphertext is Base64-encoded with
        // no line wrapping.
        String encryptedPayload = Base64.encodeToString(CryptoUtil.encrypt(payload.toString(), secretKey, "UDID_ENC_AUTHTAG"), Base64.NO_WRAP);
        builder.body = RequestBody.create(mediaType, encryptedPayload);
        builder.tag = "uaid get api";
        Response response = new RealCall(HttpClientHolder.httpClient, new Request(builder)).execute();
        // Any status other than 200 throws, with the error code and error message headers placed
        // in the exception text.
        if (response.code != HttpURLConnection.HTTP_OK) {
            String errorCode = response.header("Udid-Error-Code");
            String errorMessage = response.header("Udid-Error-Message");
            StringBuilder errorBuilder = new StringBuilder();
            errorBuilder.append("response errCode: ");
            errorBuilder.append(errorCode);
            errorBuilder.append(", errMsg: ");
            errorBuilder.append(errorMessage);
            throw new RuntimeException(errorBuilder.toString());
        }
        String responseBody = response.body.string();
        // The response carries the encrypted result in its "data" field
        String decrypted = CryptoUtil.decrypt(Base64.decode(new JSONObject(responseBody).getString("data"), Base64.NO_WRAP), secretKey, "UDID_ENC_AUTHTAG");
        JSONObject result = new JSONObject(decrypted);
        // getString throws a JSONException when "data" or "uaid" is missing.
        return result.getString("uaid");
    }
}
