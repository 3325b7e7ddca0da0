/*
 * Marks a guest transfer in player access as an ApiStart event that carries the player's
 * TransferType choice. The constructor stores the choice, and toJSONObject appends it to the
 * parent's JSON.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiStart;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTableAdapterF;

public class PlayerAccessGuestTransfer extends ApiStart {
  private TransferType playerChoice;
  
  public PlayerAccessGuestTransfer(TransferType playerChoice, String sessionId, String appId, Long timestamp) {
    super(sessionId, appId, timestamp);
    addContextType("game.mobile.PlayerAccessGuestTransfer");
    this.playerChoice = playerChoice;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // playerChoice goes through addObjectToJson under a key from a string-table lookup.
    ExtCLUtils.addObjectToJson(json, StringTableAdapterF.lookupLabel4(4332), this.playerChoice);
    return json;
  }
}
