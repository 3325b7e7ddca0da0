/*
 * Volley error that carries an application StatusCode, optionally with a cause or a message, so
 * request failures can be reported by code.
 */
package com.netflix.mediaclient.service.webclient.volley;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

public class StatusCodeError extends VolleyError {
    /**
     * Final and set by every constructor, so the code never changes after creation.
     */
    private final StatusCode statusCode;

    public StatusCodeError(StatusCode statusCode) {
        this.statusCode = statusCode;
    }
    
    public StatusCodeError(StatusCode statusCode, Throwable cause) {
        super(cause);
        this.statusCode = statusCode;
    }

    public StatusCodeError(StatusCode statusCode, String exceptionMessage) {
        super(exceptionMessage);
        this.statusCode = statusCode;
    }

    public final StatusCode getStatusCode() {
        return statusCode;
    }
}
