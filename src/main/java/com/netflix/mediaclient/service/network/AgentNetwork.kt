package com.netflix.mediaclient.service.network

import android.content.Context
import com.netflix.android.volley.e.CompositeMetrics
import com.netflix.android.volley.e.diff

/**
 * The network agent's volley network over its MSL-aware HTTP stack (written from its caller,
 * NetworkAgent): the volley fork's network, which sends each request through the stack.
 */
class AgentNetwork(context: Context, stack: CompositeMetrics) : diff(stack)
