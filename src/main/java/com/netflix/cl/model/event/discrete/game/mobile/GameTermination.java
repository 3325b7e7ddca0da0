/*
 * Records how a game session ended as a gameplay event. It holds memory use, the termination type,
 * whether the game was in the foreground, how long it hung, and error details. The constructor
 * passes the session id and timestamp to GameplayEvent and stores the other five values.
 * toJSONObject then adds those five to the parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.TerminationType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTable8;
import unnamed.StringTable9;
import unnamed.StringTableAdapterB;

public class GameTermination extends GameplayEvent {
  /**
   * Holds the same literal that the constructor passes to addContextType, so the two must stay
   * identical if either one is changed.
   */
  public static final String CONTEXT_TYPE = "game.mobile.GameTermination";
  
  private Long memoryUsage;
  
  private TerminationType terminationType;
  
  private Boolean wasInForeground;
  
  private Long hangDurationMs;
  
  private ErrorDetails errorDetails;
  
  public GameTermination(Long memoryUsage, TerminationType terminationType, Boolean wasInForeground, Long hangDurationMs, ErrorDetails errorDetails, String sessionId, Long timestamp) {
    super(sessionId, timestamp);
    addContextType("game.mobile.GameTermination");
    this.memoryUsage = memoryUsage;
    this.terminationType = terminationType;
    this.wasInForeground = wasInForeground;
    this.hangDurationMs = hangDurationMs;
    this.errorDetails = errorDetails;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // Every field here, including the Boolean and Long values, goes through addObjectToJson with a
    // key taken from a string-table lookup.
    ExtCLUtils.addObjectToJson(json, StringTable9.decodeString3(4316), this.memoryUsage);
    ExtCLUtils.addObjectToJson(json, StringTableAdapterB.lookupLabel3(4317), this.terminationType);
    ExtCLUtils.addObjectToJson(json, StringTable4.decodeString3(4318), this.wasInForeground);
    ExtCLUtils.addObjectToJson(json, StringTable4.decodeString3(4319), this.hangDurationMs);
    ExtCLUtils.addObjectToJson(json, StringTable8.decodeString3(4088), this.errorDetails);
    return json;
  }
}
