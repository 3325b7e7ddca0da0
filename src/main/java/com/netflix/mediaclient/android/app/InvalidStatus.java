package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8;

/**
 * Unlike NetflixStatus, the constructor accepts a null code. The message is always null and the
 * status is never handled.
 */
public final class InvalidStatus extends BaseStatus {
    InvalidStatus(StatusCode statusCode) {
        this.statusCode = statusCode;
    }

    @Override
    public final String getMessage() {
        return null;
    }

    @Override
    public final boolean isHandled() {
        return false;
    }

    @Override
    public final String toString() {
        return new StringBuilder(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.ےۺ۰_۱(9843)).append(this.statusCode).toString();
    }
}
