/*
 * Records whether a request succeeded, together with any error details, as a discrete event. The
 * constructor tags the context type before storing both values, and toJSONObject appends them to
 * the JSON that DiscreteEvent builds.
 */
package com.netflix.cl.model.event.discrete;

import com.netflix.cl.model.ErrorDetails;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTable7;
import unnamed.StringTable9;

public class PushTokenRequested extends DiscreteEvent {
	private Boolean success;
	private ErrorDetails errorDetails;

	public PushTokenRequested(Boolean success, ErrorDetails errorDetails) {
		super();
		addContextType(StringTable9.decodeString1(4121));
		this.success = success;
		this.errorDetails = errorDetails;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		// The parent's fields go in first, so this class only appends its two values.
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addObjectToJson(result, StringTable5.decodeString2(3729), success);
		ExtCLUtils.addObjectToJson(result, StringTable7.decodeString1(4088), errorDetails);
		return result;
	}
}
