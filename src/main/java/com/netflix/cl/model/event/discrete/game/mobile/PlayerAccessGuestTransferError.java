/*
 * Reports a failed guest transfer in player access. Unlike the other error events here, it keeps
 * one extra value: the player's TransferType choice. toJSONObject appends that choice after
 * ApiError's fields.
 */
package com.netflix.cl.model.event.discrete.game.mobile;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.model.event.discrete.game.ApiError;
import com.netflix.cl.model.game.ErrorType;
import com.netflix.cl.model.game.mobile.TransferType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable3;
import unnamed.StringTable9;

public class PlayerAccessGuestTransferError extends ApiError {
  private TransferType playerChoice;
  
  /**
   * playerChoice comes first, and the eight ApiError arguments after it are forwarded to super in
   * the same order.
   */
  public PlayerAccessGuestTransferError(TransferType playerChoice, Long errorCode, Long errorSubCode, String sessionId, String appId, ErrorType type, ErrorDetails details, String requestId, Long timestamp) {
    super(errorCode, errorSubCode, sessionId, appId, type, details, requestId, timestamp);
    addContextType(StringTable3.decodeString3(4339));
    this.playerChoice = playerChoice;
  }
  
  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringTable9.decodeString4(4332), this.playerChoice);
    return json;
  }
}
