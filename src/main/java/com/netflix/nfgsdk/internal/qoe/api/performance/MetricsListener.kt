package com.netflix.nfgsdk.internal.qoe.api.performance

import com.netflix.nfgsdk.internal.qoe.api.listener.QoeEventListener

/** Told when a metric of a capture starts, stops or samples: the QoE event listener. */
typealias MetricsListener = QoeEventListener
