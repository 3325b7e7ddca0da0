/*
 * Reports a change from one app state to another within a gameplay session. It extends
 * DiscreteEvent directly rather than GameplayEvent, so it keeps its own gameplaySessionId and
 * carries no event index. toJSONObject writes the session id as a string and the new and previous
 * states as objects.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.event.discrete.DiscreteEvent;
import com.netflix.cl.model.game.AppStateType;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTable5;
import unnamed.StringTable8;
import unnamed.StringTableAdapterF;

public class AppStateChanged extends DiscreteEvent {
	private String gameplaySessionId;
	private AppStateType newState;
	private AppStateType previousState;
	
	public AppStateChanged(String gameplaySessionId, AppStateType newState, AppStateType previousState) {
		super();
		addContextType(StringTableAdapterF.decodeString4(4156));
		this.gameplaySessionId = gameplaySessionId;
		this.newState = newState;
		// Both states are stored as given; nothing here checks that they differ or that either is
		// non-null.
		this.previousState = previousState;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTable5.decodeString7(4157), gameplaySessionId);
		ExtCLUtils.addObjectToJson(result, StringTable2.decodeString6(4158), newState);
		ExtCLUtils.addObjectToJson(result, StringTable8.decodeString5(4159), previousState);
		return result;
	}

}
