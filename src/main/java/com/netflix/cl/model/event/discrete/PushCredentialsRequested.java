/*
 * Discrete event pairing a PushCredentialsRequestedStatus with ErrorDetails. The constructor takes
 * errorDetails first and status second, the reverse of the field order. toJSONObject writes
 * errorDetails, then status, into the parent JSON through addObjectToJson under string-table keys.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.PushCredentialsRequestedStatus;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTableAdapterD;

public class PushCredentialsRequested
  extends DiscreteEvent
{
  private PushCredentialsRequestedStatus status;
  private ErrorDetails errorDetails;
  
  /**
   * Callers must pass the arguments in this order; the two types differ, so a swap fails at
   * compile time.
   */
  public PushCredentialsRequested(ErrorDetails errorDetails, PushCredentialsRequestedStatus status)
  {
    addContextType(StringTableAdapterD.decodeString0(4087));
    this.errorDetails = errorDetails;
    this.status = status;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTableAdapterD.decodeString1(4088), errorDetails);
    ExtCLUtils.addObjectToJson(json, StringTable5.decodeString6(856), status);
    return json;
  }
}
