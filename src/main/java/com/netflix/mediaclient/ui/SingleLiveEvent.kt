package com.netflix.mediaclient.ui

import androidx.annotation.MainThread
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.Observer
import java.util.concurrent.atomic.AtomicBoolean

/**
 * A LiveData for one-off events (navigation, dialogs), written from its callers (the screens' view
 * models set or post each event once): each value set is handed to the observers once, and not
 * again to an observer that subscribes later, such as a screen recreated after a rotation.
 */
class SingleLiveEvent<T> : MutableLiveData<T>() {
    private val pending = AtomicBoolean(false)
    private var version = 0

    @MainThread
    override fun observe(owner: LifecycleOwner, observer: Observer<in T>) {
        // A value no observer has taken yet still goes to this one; a taken one is not replayed.
        var seen = if (pending.get()) version - 1 else version
        super.observe(owner) { value ->
            if (seen != version) {
                seen = version
                pending.set(false)
                observer.onChanged(value)
            }
        }
    }

    @MainThread
    override fun setValue(value: T?) {
        pending.set(true)
        version++
        super.setValue(value)
    }
}
