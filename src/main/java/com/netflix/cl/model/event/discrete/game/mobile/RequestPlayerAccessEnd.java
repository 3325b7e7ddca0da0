/*
 * Builds the end-of-call event for a player-access request by adding an AppView to the outcome
 * fields kept by ApiEnd. The view is stored at construction and serialized after the parent's
 * fields, under a key fetched from StringTableAdapterD.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTableAdapterD;

public class RequestPlayerAccessEnd
    extends ApiEnd
{

    public RequestPlayerAccessEnd(AppView view, String sessionId, Boolean success, Long timestamp, String requestId, String resultCode, Long latency, String errorCode, String errorMessage, Long duration)
    {
        super(sessionId, success, timestamp, requestId, resultCode, latency, errorCode, errorMessage, duration);
        addContextType(StringTable5.decodeString2(0x10fa));
        this.view = view;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        // addObjectToJson is used instead of the string helper because the view is an AppView
        // object, not text.
        ExtCLUtils.addObjectToJson(jsonObject, StringTableAdapterD.lookupName(0xfca), view);
        return jsonObject;
    }

    private AppView view;
}
