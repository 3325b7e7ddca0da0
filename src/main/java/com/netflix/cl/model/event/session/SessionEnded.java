/*
 * Base for the events that close a session. It holds the Session it ends, exposes it through
 * getSession, and writes only that session's id.
 */
package com.netflix.cl.model.event.session;

import com.netflix.cl.model.Data;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Closes the session it was made for; its JSON names that session's id. */
public class SessionEnded extends Data {
    private final Session session;

    public SessionEnded(Session session) {
        addContextType("SessionEnded");
        this.session = session;
    }

    public final Session getSession() {
        return session;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // Reads the id when the JSON is built, not in the constructor. An id set after
        // construction therefore still appears, and a null session or unset id adds no "sessionId"
        // key.
        ExtCLUtils.addObjectToJson(json, "sessionId", session == null ? null : session.getId());
        return json;
    }
}
