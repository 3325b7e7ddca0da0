package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTable5;
import unnamed.StringTable9;

public class FetchPlayerAutoGenHandlesEnd extends ApiEnd {
  private String[] handlesFetched;
  
  private Boolean prefetch;
  
  public FetchPlayerAutoGenHandlesEnd(String[] handlesFetched, Boolean prefetch, String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    addContextType(StringTable9.lookupLabel(4311));
    this.handlesFetched = handlesFetched;
    this.prefetch = prefetch;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // handlesFetched is written as a whole array through addStringArrayToJson rather than as a
    // single string value.
    ExtCLUtils.addStringArrayToJson(json, StringTable5.decodeString(4312), this.handlesFetched);
    ExtCLUtils.addObjectToJson(json, StringTable3.decodeString(4313), this.prefetch);
    return json;
  }
}
