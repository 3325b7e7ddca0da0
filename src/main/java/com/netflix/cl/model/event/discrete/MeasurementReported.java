/*
 * Abstract base for measurement events: it registers a context type, holds a Long measurement id
 * and adds it to the parent's JSON under a string-table key. A subclass such as
 * PerformanceTraceReported passes the id to this constructor and adds its own fields after calling
 * this toJSONObject.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable5;

public abstract class MeasurementReported
  extends DiscreteEvent
{
  private Long measurementId;
  
  public MeasurementReported(Long measurementId)
  {
    addContextType(StringTable2.decodeString4(4073));
    this.measurementId = measurementId;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable5.decodeString6(4074), measurementId);
    return json;
  }
}
