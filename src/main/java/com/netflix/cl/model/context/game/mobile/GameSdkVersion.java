/*
 * A context carrying this SDK's version string. As an Exclusive one, it replaces any earlier
 * GameSdkVersion in Logger.addContext, and Logger.send attaches it to each event.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The version of this SDK. */
public class GameSdkVersion extends CLContext implements Exclusive {
    private final String sdkVersion;

    public GameSdkVersion(String sdkVersion) {
        // The type array reads CLContext, then game.mobile.GameSdkVersion.
        addContextType("game.mobile.GameSdkVersion");
        this.sdkVersion = sdkVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "sdkVersion", sdkVersion);
        return json;
    }
}
