/*
 * Records a webview being opened with an arbitrary payload as a tracked action event. The
 * constructor holds its values until toJSONObject is called. That method starts from the
 * ActionTracked JSON and adds the game id, parent view, command, view, session id, payload and SDK
 * version.
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringArchive;
import unnamed.StringCatalog;
import unnamed.StringIndex;
import unnamed.StringRegistry;

/**
 * Track when a webview is opened with a payload.
 */
public class OpenView extends ActionTracked {

  private Long gameId;
  private AppView view;
  private AppView parentView;
  private CommandValue command;
  private String gameplaySessionId;
  private Object payload;
  private String sdkVersion;

  /**
   * The parameter order differs from the field order: parentView comes second and view fourth.
   * Both are AppView, so a call that swaps them still compiles and puts each view under the
   * other's key.
   */
  public OpenView(final Long gameId, final AppView parentView, final CommandValue command,
      final AppView view, final String gameplaySessionId, final Object payload, final String sdkVersion,
      final TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType("game.webview.OpenView");
    this.gameId = gameId;
    this.view = view;
    this.parentView = parentView;
    this.command = command;
    this.gameplaySessionId = gameplaySessionId;
    this.payload = payload;
    this.sdkVersion = sdkVersion;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringIndex.load(4230), this.gameId);
    ExtCLUtils.addObjectToJson(json, StringCatalog.lookup(4043), this.parentView);
    ExtCLUtils.addObjectToJson(json, StringIndex.fetch(4052), this.command);
    ExtCLUtils.addObjectToJson(json, StringRegistry.lookup(4042), this.view);
    ExtCLUtils.addStringToJson(json, StringCatalog.read(4157), this.gameplaySessionId);
    // The payload is typed Object, so whatever the caller supplied is passed to addObjectToJson as
    // given, with no type check here.
    ExtCLUtils.addObjectToJson(json, StringRegistry.get(4062), this.payload);
    ExtCLUtils.addStringToJson(json, StringArchive.lookup(3975), this.sdkVersion);
    return json;
  }
}
