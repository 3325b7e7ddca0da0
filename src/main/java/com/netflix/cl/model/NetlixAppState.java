package com.netflix.cl.model;

/** Values of the logged field, as its callers name them. */
public enum NetlixAppState {
    background, foreground
}
