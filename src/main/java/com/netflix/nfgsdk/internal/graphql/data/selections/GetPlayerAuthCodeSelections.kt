/*
 * Builds the compiled selection tree for one root field whose type is the union
 * [GetPlayerAuthCode] and returns it from root(); the field takes one argument bound to an
 * operation variable. init assembles five lists bottom-up: playerStateEventSelections nests inside
 * keyedEventSelections, and both keyedEventSelections and optionalStringSelections hang off
 * authCodeSelections as two separate inline fragments. Because the root type is a union, the
 * branch that applies depends on the response object's typename. One type condition selects a key
 * plus a required PlayerStateEvent, the other a single nullable string, while the required string
 * field is selected regardless of type.
 */
package com.netflix.nfgsdk.internal.graphql.data.selections

import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.GetPlayerAuthCode
import com.netflix.nfgsdk.internal.graphql.data.type.PlayerStateEvent
import unnamed.StringTable3
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterE

/**
 * Compiled selection sets for the root field of type [GetPlayerAuthCode], which takes one variable argument.
 */
object GetPlayerAuthCodeSelections {
  /**
   * Required string field plus a fragment that pulls in PlayerStateEventFragmentSelections.root()
   * only when the typename matches its single possible type.
   */
  private val playerStateEventSelections: List<CompiledSelection>

  /**
   * Both fields here are non-null: a key scalar and a PlayerStateEvent object whose children are
   * playerStateEventSelections.
   */
  private val keyedEventSelections: List<CompiledSelection>

  /**
   * The only nullable leaf in this tree; it has no children and is used by the second union
   * branch.
   */
  private val optionalStringSelections: List<CompiledSelection>

  /**
   * A shared string field followed by two inline fragments, one per type condition; an object
   * matching neither condition gets only the shared field.
   */
  private val authCodeSelections: List<CompiledSelection>

  private val rootSelections: List<CompiledSelection>

  /**
   * Lists are assigned in dependency order because each selections() call reads a list assigned
   * earlier, and reading an unassigned val here would not compile.
   */
  init {
    playerStateEventSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable7.decodeString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.Companion.type()
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTableAdapterE.lookupLabel(6666),
                    possibleTypes =
                        listOf(
                            StringTableAdapterE.lookupLabel(6666),
                        ),
                )
                .selections(com.netflix.nfgsdk.internal.graphql.data.fragment.selections.PlayerStateEventFragmentSelections.root())
                .build(),
        )
    keyedEventSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable8.resolveString(6668),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.KeyScalarType.Companion.type()
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledField.Builder(
                    name = StringTable6.readString(6667),
                    type =
                        PlayerStateEvent.type
                            .let {
                              it.notNull()
                            },
                )
                .selections(playerStateEventSelections)
                .build(),
        )
    optionalStringSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable3.readString(6533),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.Companion.type(),
                )
                .build(),
        )
    authCodeSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTable7.decodeString(6510),
                    type =
                        com.netflix.nfgsdk.internal.graphql.data.type.StringScalarType.Companion.type()
                            .let {
                              it.notNull()
                            },
                )
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTableAdapterC.fetchString(7175),
                    possibleTypes =
                        listOf(
                            StringTableAdapterC.fetchString(7175),
                        ),
                )
                .selections(keyedEventSelections)
                .build(),
            CompiledFragment.Builder(
                    typeCondition = StringTable8.fetchString(6674),
                    possibleTypes =
                        listOf(
                            StringTable8.fetchString(6674),
                        ),
                )
                .selections(optionalStringSelections)
                .build(),
        )
    // The argument name and the variable name are looked up separately and need not match; the
    // argument's value is read from the operation's variables at execution, not stored in the
    // tree.
    rootSelections =
        listOf(
            CompiledField.Builder(
                    name = StringTableAdapterC.loadString(7183),
                    type =
                        GetPlayerAuthCode.union,
                )
                .arguments(
                    listOf(
                        CompiledArgument(
                            name = StringTableAdapterC.resolveString(6668),
                            value =
                                CompiledVariable(
                                    name = StringTable3.resolveString(6677),
                                ),
                        ),
                    ),
                )
                .selections(authCodeSelections)
                .build(),
        )
  }

  /**
   * Returns the single-element list built in init, which is the same instance on every call.
   */
  fun root(): List<CompiledSelection> = rootSelections
}
