package com.netflix.android.volley.e;

import com.android.volley.AuthFailureError;
import com.android.volley.Request;
import com.android.volley.toolbox.BaseHttpStack;
import com.android.volley.toolbox.BasicNetwork;
import com.android.volley.toolbox.HttpResponse;

import java.io.IOException;
import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the network of the maker's volley fork (not served): volley's BasicNetwork with
 * the fork's hook that lets a subclass add headers to each request before it is sent.
 */
public abstract class diff extends BasicNetwork {
    protected diff(final CompositeMetrics stack) {
        this(new HookedStack(stack));
    }

    private diff(HookedStack hooked) {
        super(hooked);
        hooked.network = this;
    }

    /** The fork's network setup for test devices; volley needs none. */
    public static void putMetric() {
    }

    /** Called with the headers of each request before it is sent; they may be changed here. */
    public void CompositeMetrics(Request r, Map<String, String> headers) {
    }

    private static final class HookedStack extends BaseHttpStack {
        private final BaseHttpStack stack;
        private diff network;

        HookedStack(BaseHttpStack stack) {
            this.stack = stack;
        }

        @Override
        public HttpResponse executeRequest(Request<?> request, Map<String, String> additionalHeaders)
                throws IOException, AuthFailureError {
            Map<String, String> headers = new HashMap<>(additionalHeaders);
            network.CompositeMetrics(request, headers);
            return stack.executeRequest(request, headers);
        }
    }
}
