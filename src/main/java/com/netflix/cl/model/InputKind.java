package com.netflix.cl.model;

/** The kind of input a ValidateInput session checks; no caller names a value yet. */
public enum InputKind {
}
