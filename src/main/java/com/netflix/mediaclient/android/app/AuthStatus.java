package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The statuses the sign-in and sign-up screens compare against and name. */
public interface AuthStatus {
    public static final NetflixStatus OK = CommonStatus.OK;
    public static final NetflixStatus FAILED = CommonStatus.FAILED;
    public static final NetflixStatus REGISTRATION_ERROR = new NetflixStatus(StatusCode.REGISTRATION_FAILED);
    /** The sign-in refusals the sign-in form shows at its fields, by the codes the login maps them to. */
    public static final NetflixStatus EMAIL_NOT_FOUND = new NetflixStatus(StatusCode.EMAIL_NOT_RECOGNIZED);
    public static final NetflixStatus INCORRECT_PASSWORD = new NetflixStatus(StatusCode.INCORRECT_PASSWORD);
    public static final NetflixStatus PHONE_NOT_FOUND = new NetflixStatus(StatusCode.PHONE_NOT_FOUND);
}
