/*
 * An event carrying arbitrary JSON for debugging; its type array is DiscreteEvent, DebugEvent.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Free-form debug data, sent under "debugData". */
public class DebugEvent extends DiscreteEvent {
    /**
     * Held by reference, so edits made before toJSONObject runs appear in the output.
     */
    private final JSONObject debugData;

    public DebugEvent(JSONObject debugData) {
        addContextType("DebugEvent");
        this.debugData = debugData;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addJsonToJson(json, "debugData", debugData);
        return json;
    }
}
