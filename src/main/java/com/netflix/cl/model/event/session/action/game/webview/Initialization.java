/*
 * Describes the start of a webview game session as a tracked action event. The constructor stores
 * the game id, views, session id, SDK version and command along with the tracking info.
 * toJSONObject then appends them to the parent's JSON in a fixed order. It uses the string helper
 * for the two String fields and the object helper for the rest.
 */
package com.netflix.cl.model.event.session.action.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.action.ActionTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringCache;
import unnamed.StringRegistry;
import unnamed.StringSource;
import unnamed.StringVault;

/**
 * Track when a webview session is initiated.
 */
public class Initialization extends ActionTracked {

  /**
   * This is a boxed Long, so a caller may pass null here. Like the other non-String values, it is
   * written through addObjectToJson rather than the string helper.
   */
  private Long gameId;
  private AppView view;
  private String gameplaySessionId;
  private AppView parentView;
  private String sdkVersion;
  private CommandValue command;

  public Initialization(final Long gameId, final AppView view,
      final String gameplaySessionId, final AppView parentView, final String sdkVersion,
      final CommandValue command, final TrackingInfo trackingInfo) {
    super(trackingInfo);
    addContextType("game.webview.Initialization");
    this.gameId = gameId;
    this.view = view;
    this.gameplaySessionId = gameplaySessionId;
    this.parentView = parentView;
    this.sdkVersion = sdkVersion;
    this.command = command;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    ExtCLUtils.addObjectToJson(json, StringSource.read(4230), this.gameId);
    ExtCLUtils.addObjectToJson(json, StringCache.decode(4042), this.view);
    ExtCLUtils.addStringToJson(json, StringSource.fetch(4157), this.gameplaySessionId);
    ExtCLUtils.addObjectToJson(json, StringVault.get(4043), this.parentView);
    ExtCLUtils.addStringToJson(json, StringRegistry.read(3975), this.sdkVersion);
    ExtCLUtils.addObjectToJson(json, StringCache.lookup(4052), this.command);
    return json;
  }
}
