/*
 * A context carrying the game app's version name and numeric code. Logger.addContext keeps only
 * the newest one, and Logger.send adds its JSON to every event while it is added.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The game app's version name and code. */
public class GameAppVersion extends CLContext implements Exclusive {
    private final String versionName;
    /**
     * A boxed Long, so it may be null; the name is a separate free-text string.
     */
    private final Long versionCode;

    public GameAppVersion(String versionName, Long versionCode) {
        addContextType("game.mobile.GameAppVersion");
        this.versionName = versionName;
        this.versionCode = versionCode;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "versionName", versionName);
        ExtCLUtils.addObjectToJson(json, "versionCode", versionCode);
        return json;
    }
}
