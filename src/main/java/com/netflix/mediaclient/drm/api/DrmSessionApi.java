package com.netflix.mediaclient.drm.api;

/** Layer of the DRM API that DrmSessionWrapper implements (written from its implementation). */
public interface DrmSessionApi extends DrmApi {
}
