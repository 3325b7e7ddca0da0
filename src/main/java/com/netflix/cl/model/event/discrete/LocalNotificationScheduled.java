/*
 * Tracked discrete event carrying a Long duration, a JSON payload and a Long created time, with
 * the TrackingInfo passed to the superclass. toJSONObject adds to the parent JSON the two Long
 * values through addObjectToJson and the payload through addJsonToJson, each under a key from a
 * string table.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterC;

public class LocalNotificationScheduled
  extends DiscreteEventTracked
{
  private Long duration;
  private JSONObject payload;
  private Long createdTime;
  
  public LocalNotificationScheduled(Long duration, JSONObject payload, Long createdTime, TrackingInfo info)
  {
    super(info);
    addContextType("LocalNotificationScheduled");
    this.duration = duration;
    this.payload = payload;
    this.createdTime = createdTime;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTableAdapterA.decodeString4(407), duration);
    // The payload is already a JSONObject, so it goes through addJsonToJson rather than
    // addObjectToJson.
    ExtCLUtils.addJsonToJson(json, StringTableAdapterC.decodeString1(4062), payload);
    ExtCLUtils.addObjectToJson(json, StringTable5.decodeString2(4063), createdTime);
    return json;
  }
}
