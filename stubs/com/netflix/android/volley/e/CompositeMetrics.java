package com.netflix.android.volley.e;

import com.android.volley.toolbox.BaseHttpStack;

/**
 * Stand-in for the HTTP stack type of the maker's volley fork (not served); the fork's stacks
 * are volley's BaseHttpStack.
 */
public abstract class CompositeMetrics extends BaseHttpStack {
}
