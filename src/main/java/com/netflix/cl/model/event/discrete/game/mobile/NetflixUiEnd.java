/*
 * Reports the end of a UI call as an ApiEnd event that adds one AppView value. The constructor
 * forwards the shared values to ApiEnd and keeps the view, and toJSONObject appends it to the
 * parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTableAdapterA;

public class NetflixUiEnd extends ApiEnd {
  private AppView view;
  
  public NetflixUiEnd(AppView view, String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    // The context type here comes from a string-table lookup rather than a string literal.
    addContextType(StringTableAdapterA.lookupLabel3(4327));
    this.view = view;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable1.decodeString2(4042), this.view);
    return json;
  }
}
