package com.netflix.mediaclient.service.logging.client.volley;

import android.content.Context;

import com.netflix.mediaclient.Log;
import com.netflix.mediaclient.service.logging.client.LoggingListener;
import com.netflix.mediaclient.service.msl.MSLUserCredentialRegistry;
import com.netflix.mediaclient.service.msl.MslSettings;
import com.netflix.mediaclient.service.msl.volley.MSLVolleyRequest;
import com.netflix.mediaclient.service.user.UserAgent;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.Map;

import unnamed._u6dbu6cbu6f3u6edu6d6;
import unnamed._u6e3u6d0u6f7u6cdu6d0;

/**
 * Picks the transport for client logging events: MSL when settings require always-deliver, plain
 * HTTPS otherwise.
 */
public final class LoggingRequestFactory {
    private MslSettings mslSettings;
    private UserAgent userAgent;

    /**
     * Construct our logging request factory.
     *
     * @param mslSettings MSL settings for type of requests
     * @param userAgent provider of MSL user credential registries
     */
    public LoggingRequestFactory(MslSettings mslSettings, UserAgent userAgent) {
        this.mslSettings = mslSettings;
        this.userAgent = userAgent;
    }

    /**
     * Create a logging request.
     *
     * @param context context
     * @param userProfileGuid profile whose MSL credentials are used
     * @param key The key
     * @param data The data
     * @param headers headers
     * @param listener The listener
     *
     * @return a new request
     */
    public final NetflixDataRequest createRequest(Context context, String userProfileGuid, String key, String data, Map<String, String> headers, LoggingListener listener) {
        Log.d(_u6dbu6cbu6f3u6edu6d6._۵_ۇۚ۷۵_(11830), _u6e3u6d0u6f7u6cdu6d0._۱ۉۢۋۢ_ۑۡۉ_ے(11836));

        // The HTTPS branch uses neither headers nor userProfileGuid. Only the MSL request carries
        // them.
        if (mslSettings.isAlwaysDeliver()) {
            MSLVolleyRequest<String> request = new LoggingEventsCLv2MslRequest(key, data, headers, listener);

            final MSLUserCredentialRegistry msl = userAgent.getMSLUserCredentialRegistry(userProfileGuid);
            // A missing registry does not stop the request. It is still returned, just without a
            // registry set on it.
            if (msl == null) {
                Log.w("nf_msl_utils", "MSLUserCredentialRegistry not found for profile %s, but request is marked as always deliver, use current credentials.", userProfileGuid);
            } else {
                request.setUserCredentialRegistry(msl);
            }
            return request;
        } else {
            return new LoggingEventsCLv2HttpsRequest(context, key, data, listener);
        }
    }

}
