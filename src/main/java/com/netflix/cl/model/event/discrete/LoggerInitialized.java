/*
 * Discrete event with no fields of its own: it registers a context type and adds one fixed key and
 * value, both from a string table, to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;

public final class LoggerInitialized
  extends DiscreteEvent
{
  public LoggerInitialized()
  {
    addContextType(StringTableAdapterA.decodeString3(4064));
  }
  
  @Override
  public final JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    json.put(StringTableAdapterB.decodeString0(3988), StringTableAdapterB.decodeString1(4065));
    return json;
  }
}
