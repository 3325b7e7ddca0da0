/*
 * An error report that ExtLogger.logError hands to Logger.logError, which sends its JSON with the
 * contexts in force.
 */
package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** An error the logger reports: its code, the error that caused it, and details. */
public class Error extends Data {
    private final String errorCode;
    /**
     * Another Error, so causes form a chain that ends at a null cause.
     */
    private final Error cause;
    private final String details;

    public Error(String errorCode, Error cause, String details) {
        this.errorCode = errorCode;
        this.cause = cause;
        this.details = details;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        // No context type is added here, so getType() returns null and the JSON has no "type" key.
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        addJsonSerializerToJson(json, "cause", cause);
        ExtCLUtils.addStringToJson(json, "details", details);
        return json;
    }
}
