/*
 * A context carrying the WebView package name and version. Because it is Exclusive,
 * Logger.addContext drops any earlier instance of the same class, and each later event gets this
 * JSON in its "context" array.
 */
package com.netflix.cl.model.context.game.mobile;

import com.netflix.cl.model.Exclusive;
import com.netflix.cl.model.context.CLContext;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** The package and version of the system WebView. */
public class AndroidWebViewPackageInfo extends CLContext implements Exclusive {
    private final String packageName;
    private final String packageVersion;

    public AndroidWebViewPackageInfo(String packageName, String packageVersion) {
        // Replacement compares exact classes, so a subclass instance would sit beside this one
        // rather than replace it.
        addContextType("game.mobile.AndroidWebViewPackageInfo");
        this.packageName = packageName;
        this.packageVersion = packageVersion;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        ExtCLUtils.addObjectToJson(json, "packageName", packageName);
        ExtCLUtils.addObjectToJson(json, "packageVersion", packageVersion);
        return json;
    }
}
