/*
 * Marks the end of a legacy access-token get. All nine constructor arguments go straight to ApiEnd
 * and only a context type is added. toJSONObject returns ApiEnd's JSON with no extra fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;

import org.json.JSONException;
import org.json.JSONObject;

public class LegacyNetflixAccessTokenGetEnd extends ApiEnd {
  public LegacyNetflixAccessTokenGetEnd(String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    addContextType("game.mobile.LegacyNetflixAccessTokenGetEnd");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
