/*
 * Read-only accessors for the shared values GameAppContext supplies: timestamp, optional extra id,
 * Gson, package name, context and SDK UI API.
 */
package com.netflix.nfgsdk.internal;

import android.content.Context;

import com.google.gson.Gson;
import com.netflix.mediaclient.ui.api.SdkUiApi;

public interface PlatformClientContext {
    long getTimestamp();

    Integer getExtraId();

    Gson getGson();

    String getPackageName();

    Context getContext();

    SdkUiApi getSdkUiApi();
}
