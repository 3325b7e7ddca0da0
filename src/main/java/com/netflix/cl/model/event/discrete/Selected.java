/*
 * Builds a discrete action that carries a view and its parent view alongside the command type and
 * tracking info handled by DiscreteAction. The constructor passes the command and tracking data
 * up, tags the context type and keeps both views. toJSONObject writes the two views after the
 * parent's fields.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.CommandValue;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable2;
import unnamed.StringTableAdapterA;

public class Selected extends DiscreteAction {
	private AppView view;
	private AppView parentView;
	
	public Selected(AppView view, AppView parentView, CommandValue commandType, TrackingInfo trackingInfo) {
		super(commandType, trackingInfo);
		// The context type here is a plain literal; most of the other constructors in this package
		// obtain theirs from a StringTable call.
		addContextType("Selected");
		this.view = view;
		this.parentView = parentView;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTable2.decodeString3(4042), view);
		ExtCLUtils.addObjectToJson(result, StringTableAdapterA.decodeString4(4043), parentView);
		return result;
	}
}
