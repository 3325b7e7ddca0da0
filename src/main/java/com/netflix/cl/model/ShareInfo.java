package com.netflix.cl.model;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The context a share was made in and the app it went to. */
public class ShareInfo extends Data {
    private final String context;
    private final String target;

    public ShareInfo(String context, String target) {
        this.context = context;
        this.target = target;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addStringToJson(json, "context", context);
        ExtCLUtils.addStringToJson(json, "target", target);
        return json;
    }
}
