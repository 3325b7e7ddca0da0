package com.netflix.cl.model.game;

/** Values of the logged field, as its callers name them. */
public enum SlotStatus {
    conflict, local, remote
}
