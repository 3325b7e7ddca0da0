package com.netflix.mediaclient.android.app

/** The game's activity state as the platform services hand it out; AppVisibilityTracker provides it. */
interface ActivityStateProvider
