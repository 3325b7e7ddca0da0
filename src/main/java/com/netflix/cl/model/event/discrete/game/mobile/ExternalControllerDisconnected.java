/*
 * Records the disconnection of an external game controller as a gameplay event tied to a session
 * id and a timestamp. The constructor passes those two values to GameplayEvent, adds this event's
 * context type and stores the four controller values. toJSONObject then adds those four values to
 * the JSON the parent builds.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.GameplayEvent;
import com.netflix.cl.model.game.mobile.ControllerCharacteristics;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;
import unnamed.StringTable6;
import unnamed.StringTable8;
import unnamed.StringTableAdapterF;

public class ExternalControllerDisconnected extends GameplayEvent {
  private ControllerCharacteristics controllerCharacteristics;
  
  private String controllerId;
  
  private String controllerName;
  
  private Long controllerNbr;
  
  public ExternalControllerDisconnected(ControllerCharacteristics controllerCharacteristics, String controllerId, String controllerName, Long controllerNbr, String sessionId, Long timestamp) {
    super(sessionId, timestamp);
    addContextType("game.mobile.ExternalControllerDisconnected");
    this.controllerCharacteristics = controllerCharacteristics;
    this.controllerId = controllerId;
    this.controllerName = controllerName;
    this.controllerNbr = controllerNbr;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // Parent fields are written first. Each key below comes from a numbered string-table lookup.
    // controllerCharacteristics and controllerNbr go through addObjectToJson, while the two String
    // fields use addStringToJson.
    ExtCLUtils.addObjectToJson(json, StringTable6.decodeString(4305), this.controllerCharacteristics);
    ExtCLUtils.addStringToJson(json, StringTableAdapterF.lookupLabel2(4306), this.controllerId);
    ExtCLUtils.addStringToJson(json, StringTable8.decodeString(4307), this.controllerName);
    ExtCLUtils.addObjectToJson(json, StringTable4.decodeString(4308), this.controllerNbr);
    return json;
  }
}
