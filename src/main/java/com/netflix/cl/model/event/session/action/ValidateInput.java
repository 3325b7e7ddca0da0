/*
 * Records a submitted-input action as an event: the constructor captures the view, input kind,
 * parent view and command along with the tracking info, and toJSONObject later adds those four
 * values to the JSON that ActionTracked builds.
 */
package com.netflix.cl.model.event.session.action;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.InputKind;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringBank;
import unnamed.StringPool;
import unnamed.StringStore;
import unnamed.StringTable;

/**
 * Track when a user has submitted data in an input field.
 */
public class ValidateInput extends ActionTracked {

  private AppView view;
  private InputKind inputKind;
  private AppView parentView;
  private CommandValue command;

  public ValidateInput(final AppView view, final InputKind inputKind, final AppView parentView,
      final CommandValue command, final TrackingInfo trackingInfo) {
    super(trackingInfo);
    // Java requires super(trackingInfo) to run first, so this event's own context type is always
    // added after the parent's setup is done.
    addContextType("ValidateInput");
    this.view = view;
    this.inputKind = inputKind;
    this.parentView = parentView;
    this.command = command;
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    JSONObject json = super.toJSONObject();
    // Keys come from numeric lookups rather than literals, and the same indexes recur in the other
    // action events: 4042 for view, 4043 for parent view and 4052 for command.
    ExtCLUtils.addObjectToJson(json, StringTable.decode(4042), this.view);
    ExtCLUtils.addObjectToJson(json, StringBank.lookup(4425), this.inputKind);
    ExtCLUtils.addObjectToJson(json, StringPool.resolve(4043), this.parentView);
    ExtCLUtils.addObjectToJson(json, StringStore.fetch(4052), this.command);
    return json;
  }
}
