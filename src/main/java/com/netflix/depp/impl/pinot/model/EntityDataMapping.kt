/*
 * Maps a UI entity fragment to one of three entity-data kinds by comparing its __typename with
 * three string constants. The fragment, its position and its section metadata are passed to the
 * chosen kind.
 */
package com.netflix.depp.impl.pinot.model

import com.netflix.nfgsdk.internal.graphql.data.fragment.PinotUIEntity

import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6d0u6e6u6f1u6e0u6c1

internal fun PinotUIEntity.toEntityData(
    index: Int,
    context: SectionMetadata
): ServerElementEntityData? =
    when (__typename) {
        u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(5059) ->
            ServerElementEntityData.AppIconEntityData(this, context, index)

        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(5061) ->
            ServerElementEntityData.BoxArtEntityData(this, context, index)

        _u6dbu6cbu6f3u6edu6d6.`_۱ۉۢۋۢ_ۑۡۉ_ے`(5062) ->
            ServerElementEntityData.StandardBoxArtEntityData(this, context, index)

        else -> null
    }
