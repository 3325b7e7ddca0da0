package com.netflix.cl.model.pft;

/** Values of the logged field, as its callers name them. */
public enum RunType {
    development
}
