package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable6;
import unnamed.StringTable8;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterF;

public class GuestModeSetupEnd extends ApiEnd {
  /**
   * Each of the three flags is a boxed Boolean, so it can hold null as well as true or false.
   */
  private Boolean autogenHandleSucceeded;
  
  private Boolean handleSaveSucceeded;
  
  private Boolean createNrmAccountSucceeded;
  
  public GuestModeSetupEnd(Boolean autogenHandleSucceeded, Boolean handleSaveSucceeded, Boolean createNrmAccountSucceeded, String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    addContextType(StringTable6.decodeString3(4320));
    this.autogenHandleSucceeded = autogenHandleSucceeded;
    this.handleSaveSucceeded = handleSaveSucceeded;
    this.createNrmAccountSucceeded = createNrmAccountSucceeded;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // All three flags go through addObjectToJson, each with a key from its own string-table
    // lookup.
    ExtCLUtils.addObjectToJson(json, StringTableAdapterA.lookupLabel2(4321), this.autogenHandleSucceeded);
    ExtCLUtils.addObjectToJson(json, StringTableAdapterF.lookupLabel3(4322), this.handleSaveSucceeded);
    ExtCLUtils.addObjectToJson(json, StringTable8.decodeString4(4323), this.createNrmAccountSucceeded);
    return json;
  }
}
