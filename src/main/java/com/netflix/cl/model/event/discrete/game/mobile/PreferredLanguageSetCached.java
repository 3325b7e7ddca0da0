/*
 * Builds the cached-request event for setting a preferred language. It extends ApiRequestCached
 * with one language code, which is kept from construction and written into the JSON after the
 * parent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiRequestCached;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;

public class PreferredLanguageSetCached
    extends ApiRequestCached
{

    public PreferredLanguageSetCached(String languageCode, String sessionId, String requestId, Long timestamp)
    {
        super(sessionId, requestId, timestamp);
        addContextType("game.mobile.PreferredLanguageSetCached");
        this.languageCode = languageCode;
    }

    @Override
    public JSONObject toJSONObject()
        throws JSONException
    {
        JSONObject jsonObject = super.toJSONObject();
        // The language code is written as a string under a key taken from StringTable1.
        ExtCLUtils.addStringToJson(jsonObject, StringTable1.decodeString1(0x10f6), languageCode);
        return jsonObject;
    }

    private String languageCode;
}
