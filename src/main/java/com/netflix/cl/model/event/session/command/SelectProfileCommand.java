/*
 * Profile-selection command event whose context type is added after Command's constructor has
 * added its own.
 */
package com.netflix.cl.model.event.session.command;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable;

/**
 * Command event for selecting a profile.
 */
public class SelectProfileCommand extends Command {

  public SelectProfileCommand() {
    addContextType(StringTable.load(3308));
  }

  @Override
  public JSONObject toJSONObject() throws JSONException {
    // Adds no fields of its own and returns the parent's JSON as is.
    JSONObject json = super.toJSONObject();
    return json;
  }
}
