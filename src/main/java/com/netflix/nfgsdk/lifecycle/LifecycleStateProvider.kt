package com.netflix.nfgsdk.lifecycle

/** The app's lifecycle state as the platform services hand it out; AppVisibilityTracker provides it. */
interface LifecycleStateProvider
