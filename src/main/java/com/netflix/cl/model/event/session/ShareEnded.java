/*
 * Closing event for a share session. It adds the share destinations as an array to the "sessionId"
 * JSON from SessionEnded.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.ShareInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Ends a share session with where the content went. */
public class ShareEnded extends SessionEnded {
    private final ShareInfo[] shareInfos;

    public ShareEnded(Session session, ShareInfo[] shareInfos) {
        super(session);
        addContextType("ShareEnded");
        this.shareInfos = shareInfos;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Written element by element as a JSONArray. Two infos with the second null give [{...},
        // null], while a null array adds no key.
        ExtCLUtils.addObjectToJson(json, "shareInfos", shareInfos);
        return json;
    }
}
