/*
 * A tracked discrete event that carries one shared-metadata UUID. The tracking info is handed to
 * DiscreteEventTracked, and toJSONObject adds the UUID as a string after that parent's fields.
 */
package com.netflix.cl.model.event.discrete.game;

import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.discrete.DiscreteEventTracked;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable4;

public class CrossPlatformSharedMetadata extends DiscreteEventTracked {
	private String sharedMetadataUuid;
	
	public CrossPlatformSharedMetadata(String sharedMetadataUuid, TrackingInfo trackingInfo) {
		super(trackingInfo);
		addContextType("game.CrossPlatformSharedMetadata");
		this.sharedMetadataUuid = sharedMetadataUuid;
	}
	
	@Override
	public JSONObject toJSONObject() throws JSONException {
		JSONObject result = super.toJSONObject();
		ExtCLUtils.addStringToJson(result, StringTable4.decodeString4(1582), sharedMetadataUuid);
		return result;
	}
}
