/*
 * Mutable holder for an error's title, message and cause. Only message and cause have setters, so
 * the title of a new instance stays null.
 */
package com.netflix.mediaclient;

public final class ErrorDetails {
    private Throwable cause;
    private String message;
    private String title;

    public final String getMessage() {
        return this.message;
    }

    public final String getTitle() {
        return this.title;
    }

    public final Throwable getCause() {
        return this.cause;
    }

    public final void setCause(Throwable th) {
        this.cause = th;
    }

    public final void setMessage(String str) {
        this.message = str;
    }
}
