/*
 * Records a request made through the access button as a gameplay event that carries one
 * CommandValue. The constructor gives the session id and timestamp to GameplayEvent and stores the
 * command. toJSONObject then appends the command to the parent's JSON under a key from a
 * string-table lookup.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterB;

public class NetflixAccessButtonRequest extends GameplayEvent {
  private CommandValue command;
  
  public NetflixAccessButtonRequest(CommandValue command, String sessionId, Long timestamp) {
    super(sessionId, timestamp);
    addContextType("game.mobile.NetflixAccessButtonRequest");
    this.command = command;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTableAdapterB.lookupLabel2(4052), this.command);
    return json;
  }
}
