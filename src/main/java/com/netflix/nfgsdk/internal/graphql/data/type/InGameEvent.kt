/*
 * Exposes Apollo schema metadata for one GraphQL object type through a companion value; its name
 * comes from StringTable7.decodeString2, and it lists six other types' metadata as the interfaces
 * it implements.
 */
package com.netflix.nfgsdk.internal.graphql.data.type

import com.apollographql.apollo3.api.ObjectType
import unnamed.StringTable7

public class InGameEvent {
    public companion object {
        public val type: ObjectType = ObjectType(
                name = StringTable7.decodeString2(14058),
                implements = listOf(
                        RequestPlayerAccess.type,
            AlertPresented.type,
            SignedOut.type,
            FriendForcesUpdatedEvent.type,
            ServerElementSectionDataSingleItemSectionData.type,
            CompetitionScriptsUpdated.type,
                ),
            )
    }
}
