package com.netflix.mediaclient.drm.api;

/** Layer of the DRM API that BaseDrmSession implements (written from its implementation). */
public interface BaseDrmSessionApi extends DrmSessionApi {
}
