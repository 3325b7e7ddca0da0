/*
 * A concrete status that must have a status code, and that adds a settable message and handled
 * flag to the code and throwable kept by BaseStatus.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff;

public final class NetflixStatus extends BaseStatus {
    private transient com.netflix.cl.model.Error error;
    private boolean handled;
    private String message;

    /**
     * Fails fast on a null code, since BaseStatus methods such as isSuccess() dereference it.
     */
    public NetflixStatus(StatusCode statusCode) {
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }

    public final com.netflix.cl.model.Error getError() {
        return this.error;
    }

    @Override
    public final String getMessage() {
        return this.message;
    }

    @Override
    public final boolean isHandled() {
        return this.handled;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final void setHandled(boolean handled) {
        this.handled = handled;
    }

    @Override
    public final String toString() {
        // The text is a fixed prefix followed by the status code.
        return new StringBuilder(_u6e0u6c8u6ceu6ccu6cau6c1u6ff._۫ۻۋۮ_ۻ۱ۢ۠۬(9831)).append(this.statusCode).toString();
    }
}
