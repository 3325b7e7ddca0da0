package com.netflix.mediaclient.util;

import android.content.Context;

import com.netflix.mediaclient.net.stack.StackId;
import com.netflix.mediaclient.service.deviceauth.ServerEnvironment;

/** The server environment of the current API stack (written from EndpointUrls). */
public final class EnvironmentUtils {
    private EnvironmentUtils() {
    }

    public static ServerEnvironment getEnvironment(Context context) {
        return StackId.fromValue(StackSettings.getInstance(context).getCurrentStack()).environment;
    }
}
