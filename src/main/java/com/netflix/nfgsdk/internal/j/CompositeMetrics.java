/*
 * Parses a JSON string once at construction into a duration in milliseconds and a nested payload
 * object, which two getters return. A null string or a parse failure leaves the defaults of 0 and
 * null.
 */
package com.netflix.nfgsdk.internal.j;

import com.netflix.mediaclient.Log;

import org.json.JSONObject;

public final class CompositeMetrics {
    private final String json;
    private final String logTag = "nf_push_localNotificationInfo";

    private final String durationKey = "duration";
    private long durationMs;

    private final String payloadKey = "payload";
    private JSONObject payload;

    public CompositeMetrics(String json) {
        this.json = json;

        if (json != null) {
            try {
                final JSONObject root = new JSONObject(json);
                if (root.has(durationKey)) {
                    durationMs = root.optLong(durationKey);
                }
                if (root.has(payloadKey)) {
                    payload = root.optJSONObject(payloadKey);
                    // The payload may be a nested object or a string holding JSON. optJSONObject
                    // returns null for the string form, so that string is parsed a second time.
                    if (payload == null) {
                        payload = new JSONObject(root.getString(payloadKey));
                    }
                }
            } catch (Exception e) {
                // Any error is logged and swallowed, so fields read before the failure keep their
                // values and the rest stay at their defaults.
                Log.e(logTag, "can't parse local push payload");
            }
        }
    }

    public final long putMetric() {
        return durationMs;
    }

    public final JSONObject set() {
        return payload;
    }
}
