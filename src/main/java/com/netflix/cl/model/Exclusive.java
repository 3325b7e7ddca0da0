package com.netflix.cl.model;

/** Marks a context or session kind of which the logger holds at most one at a time. */
public interface Exclusive {
}
