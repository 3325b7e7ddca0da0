/*
 * Marks a player access check as an ApiStart event built from a session id, an app id and a
 * timestamp. It adds only its context type, and toJSONObject returns the parent's JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessCheck extends ApiStart {
  public PlayerAccessCheck(String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.PlayerAccessCheck");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
