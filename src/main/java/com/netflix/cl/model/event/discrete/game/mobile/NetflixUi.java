/*
 * An ApiStart event built from a session id, an app id and a timestamp that adds only its context
 * type. Its toJSONObject returns the parent's JSON unchanged.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;

import org.json.JSONException;
import org.json.JSONObject;

public class NetflixUi extends ApiStart {
  public NetflixUi(String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.NetflixUi");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
