package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class FetchPlayerAutoGenHandlesError extends ApiError {
  public FetchPlayerAutoGenHandlesError(Long errorCode, Long errorSubCode, String sessionId, String appId, ErrorType type, ErrorDetails details, String requestId, Long timestamp) {
    super(errorCode, errorSubCode, sessionId, appId, type, details, requestId, timestamp);
    addContextType("game.mobile.FetchPlayerAutoGenHandlesError");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    // Only the inherited error fields are written.
    JSONObject json = super.toJSONObject();
    return json;
  }
}
