/*
 * Reports the end of a guest transfer in player access. It adds the guest and member player ids
 * and the TransferType choice to ApiEnd's fields. The constructor forwards the nine shared values
 * to ApiEnd and stores the three extra values, and toJSONObject writes them after the parent's
 * fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.event.discrete.game.ApiEnd;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable1;
import unnamed.StringTable6;
import unnamed.StringTableAdapterA;
import unnamed.StringTableAdapterB;

public class PlayerAccessGuestTransferEnd extends ApiEnd {
  private String guestPlayerId;
  
  private String memberPlayerId;
  
  private TransferType playerChoice;
  
  public PlayerAccessGuestTransferEnd(String guestPlayerId, String memberPlayerId, TransferType playerChoice, String sessionId, Boolean success, Long msElapsed, String appId, String deviceId, Long timestamp, String requestId, String userId, Long userNbr) {
    super(sessionId, success, msElapsed, appId, deviceId, timestamp, requestId, userId, userNbr);
    // The context type is looked up from a string table rather than given as a literal.
    addContextType(StringTable1.decodeString3(4336));
    this.guestPlayerId = guestPlayerId;
    this.memberPlayerId = memberPlayerId;
    this.playerChoice = playerChoice;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // The two player ids go through addStringToJson, while the TransferType choice uses
    // addObjectToJson.
    ExtCLUtils.addStringToJson(json, StringTableAdapterB.lookupLabel2(4337), this.guestPlayerId);
    ExtCLUtils.addStringToJson(json, StringTableAdapterA.lookupLabel4(4338), this.memberPlayerId);
    ExtCLUtils.addObjectToJson(json, StringTable6.decodeString4(4332), this.playerChoice);
    return json;
  }
}
