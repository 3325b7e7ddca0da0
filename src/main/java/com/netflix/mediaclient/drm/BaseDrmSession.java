/*
 * Adds the BaseDrmSessionApi type to DrmSessionWrapper with no new behaviour, and its constructor
 * passes the scheme UUID straight up.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.BaseDrmSessionApi;

import java.util.UUID;

public class BaseDrmSession extends DrmSessionWrapper implements BaseDrmSessionApi {
    BaseDrmSession(UUID schemeUuid) throws UnsupportedSchemeException {
        super(schemeUuid);
    }
}
