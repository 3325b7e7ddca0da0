/*
 * Marks a legacy access-token get as an ApiStart event built from a session id, an app id and a
 * timestamp. Besides its context type it adds no fields, and toJSONObject returns the parent's
 * JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyNetflixAccessTokenGet extends ApiStart {
  public LegacyNetflixAccessTokenGet(String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.LegacyNetflixAccessTokenGet");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
