/*
 * Both methods build a ReleasableDrm for the scheme. The synchronized one locks DrmFactory.class,
 * so calls through it never overlap, and it returns the result as a DrmApi.
 */
package com.netflix.mediaclient.drm;

import android.media.UnsupportedSchemeException;

import com.netflix.mediaclient.drm.api.DrmApi;

import java.util.UUID;

public final class DrmFactory {
    public static DrmWrapper createDrm(UUID schemeUuid) throws UnsupportedSchemeException {
        return new ReleasableDrm(schemeUuid);
    }

    public static synchronized DrmApi createDrmSynchronized(UUID schemeUuid) throws UnsupportedSchemeException {
        return new ReleasableDrm(schemeUuid);
    }
}
