package com.netflix.mediaclient.service.webclient.volley;

import com.netflix.mediaclient.service.deviceauth.DeviceAuthAgent;
import com.netflix.mediaclient.service.deviceauth.DeviceAuthState;
import com.netflix.mediaclient.service.logging.LoggingAgent;
import com.netflix.mediaclient.service.user.UserAgent;
import android.content.Context;

import com.android.volley.AuthFailureError;
import com.android.volley.NetworkResponse;
import com.android.volley.Request;
import com.android.volley.Response;
import com.android.volley.VolleyError;
import com.netflix.mediaclient.StatusCode;
import com.netflix.mediaclient.android.app.NetflixStatus;
import com.netflix.mediaclient.android.app.Status;
import com.netflix.mediaclient.servicemgr.NetflixDataRequest;

import java.util.HashMap;
import java.util.Map;

/**
 * A POST over HTTPS on volley (the maker's volley fork stands for volley), written from its
 * subclasses and NetworkAgent: the subclass names the URL, body and log tag; a failure reaches the
 * subclass as a Status (the StatusCodeError's code, else NETWORK_ERROR) with the volley error as
 * its cause.
 */
public abstract class HttpsVolleyRequest extends Request<Object> implements NetflixDataRequest {
    protected final Context context;
    protected DeviceAuthAgent deviceAuthAgent;
    protected LoggingAgent loggingAgent;
    protected UserAgent userAgent;
    protected DeviceAuthState authenticator;

    protected HttpsVolleyRequest(Context context) {
        super(Method.POST, null, null);
        this.context = context;
    }

    public abstract String getLogTag();

    /** The request's volley tag (NetworkAgent names anonymous requests by it). */
    public Object requestTag() {
        return getTag();
    }

    // NetworkAgent hands each HTTPS request these agents and the device authenticator before it
    // enqueues it.
    public void setDeviceAuthAgent(DeviceAuthAgent agent) {
        this.deviceAuthAgent = agent;
    }

    public void setLoggingAgent(LoggingAgent agent) {
        this.loggingAgent = agent;
    }

    public void setUserAgent(UserAgent agent) {
        this.userAgent = agent;
    }

    public void setAuthenticator(DeviceAuthState authenticator) {
        this.authenticator = authenticator;
    }

    public abstract void deliverError(Status status);

    public byte[] getBodyBytes() {
        return null;
    }

    public String getContentType() {
        return getBodyContentType();
    }

    /** A new, mutable map each call, so subclasses can put their headers in it. */
    @Override
    public Map<String, String> getHeaders() throws AuthFailureError {
        return new HashMap<>(super.getHeaders());
    }

    @Override
    protected Response<Object> parseNetworkResponse(NetworkResponse response) {
        return Response.success(response.data, null);
    }

    @Override
    public final void deliverError(VolleyError error) {
        StatusCode code = error instanceof StatusCodeError
                ? ((StatusCodeError) error).getStatusCode() : StatusCode.NETWORK_ERROR;
        NetflixStatus status = new NetflixStatus(code);
        status.setCause(error);
        deliverError(status);
    }
}
