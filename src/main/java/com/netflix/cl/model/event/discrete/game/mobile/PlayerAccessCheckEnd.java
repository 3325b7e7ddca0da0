/*
 * Reports the end of a player access check: ApiEnd's shared fields plus one access flag. The
 * constructor stores the flag, and toJSONObject appends it after the parent's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable2;

public class PlayerAccessCheckEnd extends ApiEnd {
  /**
   * Boxed, so it can be null as well as true or false. It is a separate value from the success
   * flag passed to ApiEnd.
   */
  private Boolean access;
  
  public PlayerAccessCheckEnd(Boolean access, String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    addContextType(StringTable1.decodeString(4330));
    this.access = access;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable2.decodeString2(4331), this.access);
    return json;
  }
}
