package com.netflix.cl.model;

import org.json.JSONException;
import org.json.JSONObject;

/** Anything of the logging model that writes itself as a JSON object. */
public interface JsonSerializer {
    JSONObject toJSONObject() throws JSONException;
}
