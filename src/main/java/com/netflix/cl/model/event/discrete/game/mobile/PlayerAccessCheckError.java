/*
 * Reports a failed player access check with only ApiError's fields. The constructor forwards all
 * eight arguments and adds the context type, and toJSONObject returns the parent's JSON with
 * nothing added.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;

import org.json.JSONException;
import org.json.JSONObject;

public class PlayerAccessCheckError extends ApiError {
  public PlayerAccessCheckError(Long errorCode, Long errorSubCode, String sessionId, String appId, ErrorType type, ErrorDetails details, String requestId, Long timestamp) {
    super(errorCode, errorSubCode, sessionId, appId, type, details, requestId, timestamp);
    addContextType("game.mobile.PlayerAccessCheckError");
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    return json;
  }
}
