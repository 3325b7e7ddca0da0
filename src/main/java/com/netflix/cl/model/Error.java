package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** An error the logger reports: its code, the throwable behind it and the error that caused it. */
public class Error extends Data {
    private final String errorCode;
    private final Throwable throwable;
    private final Error cause;

    public Error(String errorCode, Throwable throwable, Error cause) {
        this.errorCode = errorCode;
        this.throwable = throwable;
        this.cause = cause;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "errorCode", errorCode);
        ExtCLUtils.addStringToJson(json, "message", throwable == null ? null : String.valueOf(throwable.getMessage()));
        addJsonSerializerToJson(json, "cause", cause);
        return json;
    }
}
