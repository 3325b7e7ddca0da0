/*
 * Action whose JSON output adds its TrackingInfo under a looked-up key, and which exposes that
 * info through the Tracked interface.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.Tracked;
import com.netflix.cl.model.TrackingInfo;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;

public abstract class ActionTracked extends Action implements Tracked {
    /**
     * Set once by the constructor and returned unchanged by trackingInfo().
     */
    private TrackingInfo trackingInfo;

    public ActionTracked(TrackingInfo trackingInfo) {
        this.trackingInfo = trackingInfo;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // Starts from the parent JSON, so the context types and fields added by superclasses come
        // first.
        JSONObject object = super.toJSONObject();
        addJsonSerializerToJson(object, StringTable1.getString(4056), this.trackingInfo);
        return object;
    }

    @Override
    public TrackingInfo trackingInfo() {
        return this.trackingInfo;
    }
}
