/*
 * Models a presentation event for a game web view. The constructor hands source and tracking info
 * to the Presentation base, adds one more context type, and stores three game fields. toJSONObject
 * then adds those fields to the JSON the base class builds, each under a key read from a string
 * table by numeric index.
 */
package com.netflix.cl.model.event.session.game.webview;

import com.netflix.cl.model.AppView;
import com.netflix.cl.model.TrackingInfo;
import com.netflix.cl.model.event.session.Presentation;
import com.netflix.cl.util.ExtCLUtils;

import org.json.JSONException;
import org.json.JSONObject;

import unnamed.StringTable5;
import unnamed.StringTable6;
import unnamed.StringTable7;

public class WebViewPresentation extends Presentation {

    private Long gameId;

    private String gameplaySessionId;

    private String sdkVersion;

    public WebViewPresentation(
            final Long gameId,
            final String gameplaySessionId,
            final String sdkVersion,
            final AppView source,
            final TrackingInfo trackingInfo
    ) {
        super(source, trackingInfo);

        // Java runs super() first, so the base is fully set up before this type's context name is
        // added.
        this.addContextType("game.webview.WebViewPresentation");

        this.gameId = gameId;
        this.gameplaySessionId = gameplaySessionId;
        this.sdkVersion = sdkVersion;
    }


    @Override
    public JSONObject toJSONObject() throws JSONException {
        // The game fields are written into the base class's object instead of a fresh one, so the
        // event JSON holds both the presentation fields and the game fields.
        JSONObject object = super.toJSONObject();

        ExtCLUtils.addObjectToJson(object, StringTable7.decode(4230), gameId);
        ExtCLUtils.addStringToJson(object, StringTable6.decodeString(4157), gameplaySessionId);
        ExtCLUtils.addStringToJson(object, StringTable5.lookup(3975), sdkVersion);

        return object;
    }
}
