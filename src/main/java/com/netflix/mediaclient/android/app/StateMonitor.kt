package com.netflix.mediaclient.android.app

/** Something that is active or inactive and tells its listeners when that changes. */
interface StateMonitor {
    interface Listener {
        fun onActive(monitor: StateMonitor)

        fun onInactive(monitor: StateMonitor)
    }

    fun addListener(listener: Listener)

    fun removeListener(listener: Listener)
}
