package com.netflix.mediaclient.service.logging.client;

/** Hears whether the batch of events sent under a key was delivered (written from the CLv2 requests). */
public interface LoggingListener {
    void onEventsDelivered(String key);

    void onEventsDeliveryFailed(String key);
}
