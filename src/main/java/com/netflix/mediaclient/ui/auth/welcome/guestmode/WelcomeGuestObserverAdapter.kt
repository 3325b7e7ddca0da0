/*
 * Adapts a Kotlin function to a lifecycle Observer, forwarding each onChanged value to it.
 */
package com.netflix.mediaclient.ui.auth.welcome.guestmode

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

internal class WelcomeGuestObserverAdapter<T>(private val function: Function1<T, Unit>) : Observer<T>, FunctionAdapter {

    override fun getFunctionDelegate(): Function<*> {
        return function
    }

    // Two adapters are equal when they wrap the same function.
    override fun equals(other: Any?): Boolean {
        // The other object only has to be both an Observer and a FunctionAdapter, not this exact
        // class.
        if (other !is Observer<*> || other !is FunctionAdapter) return false
        return getFunctionDelegate() == other.getFunctionDelegate()
    }

    /**
     * Equality and hashCode both use the wrapped function, so the two stay consistent in
     * hash-based collections.
     */
    override fun hashCode(): Int {
        return getFunctionDelegate().hashCode()
    }

    override fun onChanged(t: T) {
        function.invoke(t)
    }
}
