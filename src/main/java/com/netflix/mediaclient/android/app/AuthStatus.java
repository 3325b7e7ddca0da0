package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The statuses the sign-in and sign-up screens compare against and name. */
public interface AuthStatus {
    public static final NetflixStatus OK = CommonStatus.OK;
    public static final NetflixStatus FAILED = CommonStatus.FAILED;
    public static final NetflixStatus REGISTRATION_ERROR = new NetflixStatus(StatusCode.REGISTRATION_FAILED);
}
