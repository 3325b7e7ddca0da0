/*
 * Holds a non-null status code plus a display message and a show flag, both set after
 * construction; getMessage and getDisplayMessage return the same field, and isHandled is fixed at
 * false.
 */
package com.netflix.mediaclient.android.app;

import com.netflix.mediaclient.StatusCode;

/**
 * A status read back from a bundle (StatusBundle): its code, and whether and what message the
 * error screen shows with it.
 */
public final class SimpleStatus extends BaseStatus {
    /**
     * Stays false until setShowMessage is called.
     */
    private boolean showMessage;
    private String displayMessage;

    /**
     * A null code is refused at once, so statusCode is never null once the object exists.
     */
    public SimpleStatus(StatusCode statusCode) {
        if (statusCode == null) {
            throw new IllegalArgumentException("Status code can not be null!");
        }
        this.statusCode = statusCode;
    }

    @Override
    public String getMessage() {
        return displayMessage;
    }

    @Override
    public boolean isHandled() {
        return false;
    }

    @Override
    public boolean getShowMessage() {
        return showMessage;
    }

    public void setShowMessage(boolean showMessage) {
        this.showMessage = showMessage;
    }

    @Override
    public String getDisplayMessage() {
        return displayMessage;
    }

    public void setDisplayMessage(String displayMessage) {
        this.displayMessage = displayMessage;
    }

    @Override
    public String toString() {
        return "SimpleStatus " + statusCode;
    }
}
