/*
 * Builds the start event for setting a preferred language. ApiStart takes the session, request and
 * timestamp, and this class keeps the language code and adds it to the JSON the parent produces.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;

public class PreferredLanguageSet
    extends ApiStart
{

    public PreferredLanguageSet(String languageCode, String sessionId, String requestId, Long timestamp)
    {
        super(sessionId, requestId, timestamp);
        addContextType("game.mobile.PreferredLanguageSet");
        // Stored after the super call because Java runs the parent constructor first; the value is
        // only read when toJSONObject runs.
        this.languageCode = languageCode;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        ExtCLUtils.addStringToJson(jsonObject, StringTable2.decodeString1(0x10f6), languageCode);
        return jsonObject;
    }

    private String languageCode;
}
