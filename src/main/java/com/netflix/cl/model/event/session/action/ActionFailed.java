/*
 * Closing event for an action session that failed. It adds an optional error message to the
 * "sessionId" JSON written by SessionEnded.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.event.session.Session;
import com.netflix.cl.model.event.session.SessionEnded;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

/** Ends an action session that failed, with the failure's message if there is one. */
public class ActionFailed extends SessionEnded {
    private final String errorMessage;

    public ActionFailed(Session session, String errorMessage) {
        super(session);
        addContextType("ActionFailed");
        this.errorMessage = errorMessage;
    }

    @Override
    public JSONObject toJSONObject() throws JSONException {
        JSONObject json = super.toJSONObject();
        // A null message adds no "errorMessage" key, so the event still carries "sessionId" and
        // its context type.
        ExtCLUtils.addStringToJson(json, "errorMessage", errorMessage);
        return json;
    }
}
