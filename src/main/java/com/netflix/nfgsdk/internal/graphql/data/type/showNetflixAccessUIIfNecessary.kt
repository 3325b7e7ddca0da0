/*
 * Defines one GraphQL object type, named by StringTable8.unpack(14392), implementing three
 * interfaces: SignedOut.type, the one from onStartSession, and setPreferredLanguage's; putMetric()
 * returns it.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable8

public class showNetflixAccessUIIfNecessary {

    public companion object getMetric {
        public fun putMetric(): ObjectType = set

        private val set: ObjectType = ObjectType(StringTable8.unpack(14392), implements = listOf(SignedOut.type,
            onStartSession.putMetric.putMetric(), setPreferredLanguage.set()))
    }
}
