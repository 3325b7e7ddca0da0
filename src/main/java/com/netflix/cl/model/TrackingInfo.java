package com.netflix.cl.model;

/** The tracking fields a screen or element hands to the events it logs, as JSON. */
public interface TrackingInfo extends JsonSerializer {
}
