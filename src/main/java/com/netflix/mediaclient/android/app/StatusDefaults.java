package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/** The status a stored code that names no StatusCode reads back as. */
public final class StatusDefaults {
    public static final Status FALLBACK = new NetflixStatus(StatusCode.UNKNOWN);

    private StatusDefaults() {
    }
}
