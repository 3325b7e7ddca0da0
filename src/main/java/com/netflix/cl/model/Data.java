package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

import java.util.ArrayList;
import java.util.List;

/**
 * Base of the logging model's objects: each adds its context type names (from the most general to
 * its own) and its fields to the JSON that {@link #toJSONObject()} builds.
 */
public abstract class Data implements JsonSerializer {
    private final List<String> contextTypes = new ArrayList<>();

    protected final void addContextType(String type) {
        contextTypes.add(type);
    }

    /** The most specific type name added, or null. */
    public final String getType() {
        return contextTypes.isEmpty() ? null : contextTypes.get(contextTypes.size() - 1);
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = new JSONObject();
        if (!contextTypes.isEmpty()) {
            json.put("type", new JSONArray(contextTypes));
        }
        return json;
    }

    protected static void addJsonSerializerToJson(JSONObject json, String key, JsonSerializer value) throws JSONException {
        ExtCLUtils.addObjectToJson(json, key, value);
    }
}
