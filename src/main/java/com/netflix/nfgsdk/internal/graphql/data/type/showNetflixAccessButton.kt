/*
 * Holds one GraphQL interface type descriptor named by StringTable2.lookup(7006), created once
 * when the companion loads and returned by set().
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.InterfaceType
import unnamed.StringTable2

public class showNetflixAccessButton {

    public companion object set {
        public fun set(): InterfaceType = diff

        private val diff: InterfaceType = InterfaceType(StringTable2.lookup(7006))
    }
}
