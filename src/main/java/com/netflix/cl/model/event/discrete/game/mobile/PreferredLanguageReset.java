/*
 * Marks a reset of the preferred language as an ApiStart event built from a session id, an app id
 * and a timestamp. It adds only its context type, and toJSONObject returns the parent's JSON
 * unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONException;
import org.json.JSONObject;

public class PreferredLanguageReset extends ApiStart {
  public PreferredLanguageReset(String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.PreferredLanguageReset");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
