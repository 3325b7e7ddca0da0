/*
 * Discrete event reporting a Boolean success flag and ErrorDetails. The constructor registers a
 * string-table context type and stores both. toJSONObject adds success, then errorDetails, to the
 * parent's JSON through addObjectToJson.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable5;
import unnamed.StringTableAdapterE;

public class PushServiceInitialized
  extends DiscreteEvent
{
  private ErrorDetails errorDetails;
  private Boolean success;
  
  public PushServiceInitialized(Boolean success, ErrorDetails errorDetails)
  {
    addContextType(StringTableAdapterE.decodeString5(4117));
    this.success = success;
    this.errorDetails = errorDetails;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable1.decodeString5(3729), success);
    ExtCLUtils.addObjectToJson(json, StringTable5.decodeString3(4088), errorDetails);
    return json;
  }
}
