package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

import java.io.Serializable;

/**
 * Extends Serializable, so the state of implementing classes must also be serializable.
 */
public interface Status extends Serializable {
    StatusCode getStatusCode();

    String getMessage();

    boolean isSucceeded();

    boolean isSuccess();

    boolean isHandled();

    boolean isError();

    boolean shouldRetry();

    /** Whether the screen that shows this status shows its display message; only SimpleStatus sets it. */
    default boolean getShowMessage() {
        return false;
    }

    /** The text the error screen shows with this status; only SimpleStatus sets it. */
    default String getDisplayMessage() {
        return null;
    }
}
