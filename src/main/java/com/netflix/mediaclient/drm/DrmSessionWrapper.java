/*
 * Marks DrmWrapper as a DrmSessionApi with no new behaviour, and construction still opens a
 * MediaDrm for the given scheme.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmSessionApi;

import java.util.UUID;

public class DrmSessionWrapper extends DrmWrapper implements DrmSessionApi {
    DrmSessionWrapper(UUID schemeUuid) throws UnsupportedSchemeException {
        super(schemeUuid);
    }
}
