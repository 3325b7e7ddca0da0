package com.netflix.nfgsdk.internal.graphql.impl.request

import com.apollographql.apollo3.api.ExecutionContext

public class NfgExecutionElement(initialEnabled: Boolean) : ExecutionContext.Element {
    // Always starts enabled; the constructor argument is not used.
    @JvmField
    public var enabled: Boolean = true

    /**
     * The companion doubles as the key, so lookups use context[NfgExecutionElement].
     */
    public companion object Key : ExecutionContext.Key<NfgExecutionElement>

    override val key: ExecutionContext.Key<*> get() = Key
}
