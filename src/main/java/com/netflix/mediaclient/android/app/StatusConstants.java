package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * The device-auth and MSL statuses DeviceAuthAgent and the MSL agent return. StatusCode has no
 * code of its own for the ESN failures: they carry INIT_FAILED.
 */
public interface StatusConstants {
    Status OK = CommonStatus.OK;
    Status WIDEVINE_UNSUPPORTED_SCHEME = new NetflixStatus(StatusCode.WIDEVINE_UNSUPPORTED_SCHEME);
    Status CRYPTO_UNSUPPORTED_SCHEME = WIDEVINE_UNSUPPORTED_SCHEME;
    Status WIDEVINE_NOT_SUPPORTED = new NetflixStatus(StatusCode.WIDEVINE_NOT_SUPPORTED);
    Status WIDEVINE_PLUGIN_BAD_STATE = new NetflixStatus(StatusCode.WIDEVINE_PLUGIN_BAD_STATE);
    Status MEDIADRM_ILLEGAL_STATE = new NetflixStatus(StatusCode.MEDIADRM_ILLEGAL_STATE);
    Status WIDEVINE_LOAD_FAILED = new NetflixStatus(StatusCode.DRM_UNKNOWN_ERROR);
    Status ESN_CREATION_FAILED = new NetflixStatus(StatusCode.INIT_FAILED);
    Status ESN_MIGRATION_REQUIRED = new NetflixStatus(StatusCode.INIT_FAILED);
    Status BAD_CHALLENGE = new NetflixStatus(StatusCode.MSL_BAD_CHALLENGE);
}
