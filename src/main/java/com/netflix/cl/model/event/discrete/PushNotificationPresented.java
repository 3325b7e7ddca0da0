/*
 * Records a push notification being shown, with an enabled flag and a timestamp; toJSONObject
 * appends both to the JSON built by the parent.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A push notification was shown. */
public class PushNotificationPresented extends DiscreteEventTracked {
    private final Boolean enabled;
    private final Long timestamp;

    public PushNotificationPresented(Boolean enabled, Long timestamp, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("PushNotificationPresented");
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Extends the parent's object rather than building a new one. A null field adds no key, so
        // a consumer must treat a missing "enabled" or "timestamp" as unknown.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "enabled", enabled);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        return json;
    }
}
