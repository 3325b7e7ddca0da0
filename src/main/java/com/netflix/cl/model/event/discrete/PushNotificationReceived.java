/*
 * Records a push notification arriving on the device, with a duration, an enabled flag and a
 * timestamp; toJSONObject writes all three on top of the parent's JSON.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** A push notification reached the device. */
public class PushNotificationReceived extends DiscreteEventTracked {
    private final Long duration;
    private final Boolean enabled;
    private final Long timestamp;

    public PushNotificationReceived(Long duration, Boolean enabled, Long timestamp, TrackingInfo trackingInfo) {
        super(trackingInfo);
        addContextType("PushNotificationReceived");
        this.duration = duration;
        this.enabled = enabled;
        this.timestamp = timestamp;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Each field goes through addObjectToJson, which drops nulls. For example, duration 250,
        // enabled null and timestamp 1000 give "duration": 250 and "timestamp": 1000, with no
        // "enabled" key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "duration", duration);
        ExtCLUtils.addObjectToJson(json, "enabled", enabled);
        ExtCLUtils.addObjectToJson(json, "timestamp", timestamp);
        return json;
    }
}
