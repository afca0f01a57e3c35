/*
 * An immutable pair of an envelope string and a body string, with the body optionally parsed as a
 * JSON object.
 */
package unnamed;

import android.text.TextUtils;

import org.json.JSONObject;

public final class Letter {

    private final String envelope;
    private final String body;

    public Letter(String envelope, String body) {
        this.envelope = envelope;
        this.body = body;
    }

    public String getBody() {
        return body;
    }

    public String getEnvelope() {
        return envelope;
    }

    /**
     * Returns null both for a null or empty body and for a body that is not valid JSON. The parse
     * error goes to com.alipay.sdk.m.y.g.a and is not rethrown. Each call builds a new JSONObject.
     */
    public JSONObject parseBody() {
        if(TextUtils.isEmpty(body)) {
            return null;
        }

        try {
            return new JSONObject(body);
        } catch (Exception e) {
            com.alipay.sdk.m.y.g.a(e);
        }

        return null;
    }

    @Override
    public String toString() {
        return String.format("<Letter envelop=%s body=%s>", envelope, body);
    }
}
