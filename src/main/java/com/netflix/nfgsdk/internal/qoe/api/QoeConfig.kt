package com.netflix.nfgsdk.internal.qoe.api

/** The sampling config QoeController starts with: the SDK config's app QoE tracking percentages. */
typealias QoeConfig = QoeClConfiguration
