package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiBase;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Records an access to the gamer profile ID. Only the ApiBase fields are serialized.
 */
public class GamerProfileIdAccess extends ApiBase {
  public GamerProfileIdAccess(String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.GamerProfileIdAccess");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
