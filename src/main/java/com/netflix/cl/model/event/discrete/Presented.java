/*
 * Tracked discrete event recording an AppView and a Boolean contentMissing flag, with the
 * TrackingInfo passed to the superclass. toJSONObject adds both to the parent JSON through
 * addObjectToJson, under keys from the same string table.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable8;

public class Presented
  extends DiscreteEventTracked
{
  private AppView view;
  private Boolean contentMissing;
  
  public Presented(AppView view, Boolean contentMissing, TrackingInfo info)
  {
    super(info);
    addContextType("Presented");
    this.view = view;
    this.contentMissing = contentMissing;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable8.decodeString3(4042), view);
    ExtCLUtils.addObjectToJson(json, StringTable8.decodeString3(4084), contentMissing);
    return json;
  }
}
