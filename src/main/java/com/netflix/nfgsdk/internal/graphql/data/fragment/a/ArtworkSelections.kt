/*
 * Lists, as Apollo compiled selections, the fields read for artwork. It holds one artwork field
 * whose params argument is bound to the imageParamsForGamesIcon variable, with key and url
 * selected beneath it. The lists are built once when the object initializes, and selections()
 * returns that same list on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.valueOf

object ArtworkSelections {
    private val key: CompiledField = CompiledField.Builder(name = "key", type = createInterfaceProxy.type)
        .build()
    
    private val url: CompiledField = CompiledField.Builder(name = "url", type = createInterfaceProxy.type)
        .build()
    
    /**
     * Declared after key and url because Kotlin runs these initializers in order, so moving it
     * above them would put nulls in the list.
     */
    private val imageSelections: List<CompiledSelection> = listOf(key,url)
    
    private val artwork: CompiledField = CompiledField.Builder(name = "artwork", type = valueOf.type)
        .alias("artwork")
        .arguments(
            listOf(
            CompiledArgument(
                name = "params", value = CompiledVariable("imageParamsForGamesIcon")
            )
        )
    )
        .selections(imageSelections)
        .build()
    
    private val artworkSelections: List<CompiledSelection> = listOf(artwork)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = artworkSelections
}
