/*
 * Compiled Apollo selections for a game object. It reads scalar identity and title fields, plus a
 * tags list whose entries each select displayName. Two inline fragments on Game pull in the
 * selections of GameContentAdvisorySelections and ObjectFieldSelections. Everything is built once
 * in declaration order, and selections() returns the shared list.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.EntityTagType
import com.netflix.nfgsdk.internal.graphql.data.type.onReceive

object GameSelections {
    /**
     * __typename is required so the two fragments below can be matched against their Game type
     * condition.
     */
    private val __typename: CompiledField = CompiledField.Builder(name = "__typename", type = createInterfaceProxy.type.notNull())
        .build()
    
    private val gameId: CompiledField = CompiledField.Builder(name = "gameId", type = onReceive.diff().notNull())
        .build()
    
    private val unifiedEntityId: CompiledField = CompiledField.Builder(name = "unifiedEntityId", type = InterfaceProxyHelper.scalarType.notNull())
        .build()
    
    private val title: CompiledField = CompiledField.Builder(name = "title", type = createInterfaceProxy.type)
        .build()
    
    private val displayName: CompiledField = CompiledField.Builder(name = "displayName", type = createInterfaceProxy.type)
        .build()
    
    private val displayNameSelections: List<CompiledSelection> = listOf(displayName)
    
    /**
     * Only list() is applied, not notNull(), so both the list and its items are nullable.
     */
    private val tags: CompiledField = CompiledField.Builder(name = "tags", type = EntityTagType.type().list())
        .selections(displayNameSelections)
        .build()
    
    /**
     * This fragment applies only when the object's typename is in the possible types, here just
     * Game. onGame1 uses the same condition for a second set of selections.
     */
    private val onGame: CompiledFragment = CompiledFragment.Builder("Game", listOf("Game"))
        .selections(GameContentAdvisorySelections.selections())
        .build()
    
    private val onGame1: CompiledFragment = CompiledFragment.Builder("Game", listOf("Game"))
        .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.ObjectFieldSelections.root())
        .build()
    
    private val gameSelections: List<CompiledSelection> = listOf(__typename,gameId,unifiedEntityId,title,tags,onGame,onGame1)
    
    @JvmStatic
    fun selections(): List<CompiledSelection> = gameSelections
}
