/*
 * Measurement event carrying a JSON data object and a Long session id, with the measurement id
 * passed to MeasurementReported. The JSON output holds the parent fields and measurement id, then
 * data through addJsonToJson, then sessionId.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterC;
import unnamed.StringTableAdapterD;

public class PerformanceTraceReported
  extends MeasurementReported
{
  private JSONObject data;
  private Long sessionId;
  
  public PerformanceTraceReported(JSONObject data, Long sessionId, Long measurementId)
  {
    super(measurementId);
    // Runs after the parent constructor has added its own context type, so both are registered.
    addContextType("PerformanceTraceReported");
    this.data = data;
    this.sessionId = sessionId;
  }
  
  /**
   * Returns the stored object itself, so a caller's changes to it show up in later serializations.
   */
  public JSONObject getData()
  {
    return data;
  }
  
  @Override
  public JSONObject toJSONObject()
    throws JSONException
  {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addJsonToJson(json, StringTableAdapterC.lookupLabel(2837), data);
    ExtCLUtils.addObjectToJson(json, StringTableAdapterD.decodeString0(4078), sessionId);
    return json;
  }
}
