package com.netflix.unity.impl;

import com.google.gson.Gson;

/** What the Unity event senders need from the bridge: the Gson that writes events as JSON. */
public interface SdkContext {
    Gson getGson();
}
