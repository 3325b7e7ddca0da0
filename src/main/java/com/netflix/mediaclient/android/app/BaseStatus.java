package com.netflix.mediaclient.android.app;

import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;

import java.io.PrintWriter;
import java.io.StringWriter;

/**
 * Subclasses must assign statusCode in their constructors, because the status queries below
 * dereference it.
 */
public abstract class BaseStatus implements Status {
    private Throwable throwable;
    protected StatusCode statusCode;

    @Override
    public final StatusCode getStatusCode() {
        return this.statusCode;
    }

    @Override
    public final boolean isSuccess() {
        return this.statusCode.isSuccess();
    }

    @Override
    public final boolean isError() {
        return this.statusCode.isError();
    }

    // The interface's other name for isSuccess().
    @Override
    public final boolean isSucceeded() {
        return isSuccess();
    }

    // A failed network call may succeed when made again.
    @Override
    public boolean shouldRetry() {
        return this.statusCode.isNetworkError();
    }

    public final Throwable getThrowable() {
        return this.throwable;
    }

    public final void setThrowable(Throwable throwable) {
        // A null argument leaves any previously stored throwable in place.
        if (throwable != null) {
            // The stack trace is rendered but not kept; only the throwable is stored.
            StringWriter sw = new StringWriter();
            throwable.printStackTrace(new PrintWriter(sw));
            this.throwable = throwable;
        }
    }

    public final void setCause(VolleyError error) {
        // Stores the cause even when it is null, replacing any earlier throwable.
        this.throwable = error.getCause();
    }

    /**
     * Equality uses only the status code and the throwable, both compared by reference; the
     * message and handled flag are ignored.
     */
    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof BaseStatus)) {
            return false;
        }
        BaseStatus that = (BaseStatus) o;
        if (this.statusCode != that.statusCode) {
            return false;
        }
        return this.throwable == that.throwable;
    }

    // Consistent with equals: both fields are compared by reference.
    @Override
    public int hashCode() {
        return System.identityHashCode(this.statusCode) * 31 + System.identityHashCode(this.throwable);
    }
}
