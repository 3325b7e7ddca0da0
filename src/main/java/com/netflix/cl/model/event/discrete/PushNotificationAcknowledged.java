/*
 * An event for an opened push notification, carrying a timestamp, an enabled flag and, through its
 * parent, the tracking info.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The user opened a push notification. */
public class PushNotificationAcknowledged extends DiscreteEventTracked {
    private final Long timestamp;
    private final Boolean enabled;

    public PushNotificationAcknowledged(Long timestamp, Boolean enabled, TrackingInfo trackingInfo) {
        super(trackingInfo);
        // DiscreteEventTracked adds no type, so the array is DiscreteEvent,
        // PushNotificationAcknowledged.
        addContextType("PushNotificationAcknowledged");
        this.timestamp = timestamp;
        this.enabled = enabled;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Both values are boxed and may be null; they go through addObjectToJson.
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        ExtCLUtils.addObjectToJson(json, "enabled", enabled);
        return json;
    }
}
