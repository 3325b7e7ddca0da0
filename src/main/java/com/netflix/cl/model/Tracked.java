package com.netflix.cl.model;

/** An event that carries the tracking info of where it happened. */
public interface Tracked {
    TrackingInfo trackingInfo();
}
