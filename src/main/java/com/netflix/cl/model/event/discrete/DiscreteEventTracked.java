/*
 * The base of discrete events that carry TrackingInfo: it stores one, returns it through Tracked,
 * and writes it under "trackingInfo".
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

/** A discrete event that carries its tracking info under "trackingInfo". */
public abstract class DiscreteEventTracked extends DiscreteEvent implements Tracked {
    private final TrackingInfo trackingInfo;

    protected DiscreteEventTracked(TrackingInfo trackingInfo) {
        // Adds no context type, so the type array skips this level and goes straight from
        // DiscreteEvent to the subclass.
        this.trackingInfo = trackingInfo;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        addJsonSerializerToJson(json, "trackingInfo", trackingInfo);
        return json;
    }
}
