package com.netflix.depp.impl.b

import kotlinx.coroutines.flow.FlowCollector

/**
 * FlowCollector that invokes [onVisible] whenever the emitted value matches [key].
 */
internal class ImpressionVisibilityCollector<T>(
    private val key: T,
    private val onVisible: (T) -> Unit
) : FlowCollector<Any> {
    override suspend fun emit(value: Any) {
        // Every tracker emission reaches every collector; only an equal key triggers the callback.
        if (key == value) {
            onVisible(key)
        }
    }
}
