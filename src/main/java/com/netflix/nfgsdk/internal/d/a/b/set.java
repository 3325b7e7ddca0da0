package com.netflix.nfgsdk.internal.d.a.b;

/** Marker interface. */
public interface set {
}
