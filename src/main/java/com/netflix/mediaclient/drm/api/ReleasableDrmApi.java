package com.netflix.mediaclient.drm.api;

/** Layer of the DRM API that ReleasableDrm implements (written from its implementation). */
public interface ReleasableDrmApi extends BaseDrmSessionApi {
}
