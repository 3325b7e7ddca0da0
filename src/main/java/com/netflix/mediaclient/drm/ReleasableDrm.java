/*
 * The concrete wrapper DrmFactory builds, which changes only how the underlying MediaDrm is freed.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.ReleasableDrmApi;

import java.util.UUID;

public final class ReleasableDrm extends BaseDrmSession implements ReleasableDrmApi {
    ReleasableDrm(UUID schemeUuid) throws UnsupportedSchemeException {
        super(schemeUuid);
    }

    /**
     * Calls MediaDrm.close() in place of release().
     */
    @Override
    public final void release() {
        this.drm.close();
    }
}
