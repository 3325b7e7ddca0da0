/*
 * Converts JSON to and from the CurrentPlatformGameQuery model types (imported under an alias),
 * with one Apollo Adapter object per type. Data is the entry point. It reads
 * NgpCurrentPlatformGame and GatewayRequestDetails; NgpCurrentPlatformGame reads Game, and Game
 * reads HeroImageAsset. Each child goes through obj().nullable(), so the wrapper opens and closes
 * the nested JSON object and lets a JSON null through. Each fromJson loops on selectName against
 * its names list and stores values by index until a non-matching result ends the loop, while
 * toJson writes literal keys in a fixed order.
 */
package com.netflix.nfgsdk.internal.graphql.data.logging

import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.NullableStringAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.netflix.nfgsdk.internal.graphql.data.CurrentGameBillboardQuery as CurrentPlatformGameQuery
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTable9
import unnamed.StringTableAdapterE

object CurrentPlatformGameResponseAdapter {

  object Game: Adapter<CurrentPlatformGameQuery.Game> {
    /**
     * The position of each entry is the contract with the when branches below: selectName returns
     * that index, so reordering this list without reordering the branches stores values in the
     * wrong fields.
     */
    @JvmField
    val names = listOf(StringTable8.decodeString2(4230), StringTable8.decodeString1(5392), StringTable2.decodeString1(7296))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlatformGameQuery.Game {
      var gameId: Int? = null
      var unifiedEntityId: String? = null
      var heroImageAsset: CurrentPlatformGameQuery.HeroImageAsset? = null

      // A key that appears twice is read twice, so the later value overwrites the earlier one.
      while (true) {
        when (reader.selectName(names)) {
          0 -> gameId = IntAdapter.fromJson(reader, adapters)
          1 -> unifiedEntityId = StringAdapter.fromJson(reader, adapters)
          2 -> heroImageAsset = HeroImageAsset.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      // gameId and unifiedEntityId are required: if either key never appeared, !! throws
      // NullPointerException and parsing of the enclosing response fails, whereas an absent
      // heroImageAsset simply stays null.
      return CurrentPlatformGameQuery.Game(
        gameId = gameId!!,
        unifiedEntityId = unifiedEntityId!!,
        heroImageAsset = heroImageAsset
      )
    }

    /**
     * Writes only the field entries without braces, relying on the obj() wrapper used by callers
     * to begin and end the object around them.
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Game) {
      writer.name("gameId")
      IntAdapter.toJson(writer, adapters, value.gameId)
      writer.name("unifiedEntityId")
      StringAdapter.toJson(writer, adapters, value.unifiedEntityId)
      writer.name("heroImageAsset")
      HeroImageAsset.obj().nullable().toJson(writer, adapters, value.heroImageAsset)
    }
  }

  object HeroImageAsset: Adapter<CurrentPlatformGameQuery.HeroImageAsset> {
    @JvmField
    val names = listOf(StringTable7.decodeString2(1261), StringTableAdapterE.decodeString1(1510))

    /**
     * Both fields are nullable, so an empty object or one holding only unknown keys yields
     * HeroImageAsset(url = null, key = null) rather than an error.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlatformGameQuery.HeroImageAsset {
      var url: String? = null
      var key: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> url = NullableStringAdapter.fromJson(reader, adapters)
          1 -> key = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      return CurrentPlatformGameQuery.HeroImageAsset(
        url = url,
        key = key
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.HeroImageAsset) {
      writer.name("url")
      NullableStringAdapter.toJson(writer, adapters, value.url)
      writer.name("key")
      NullableStringAdapter.toJson(writer, adapters, value.key)
    }
  }

  /**
   * Reads a single optional Game and writes it under the literal key game.
   */
  object NgpCurrentPlatformGame: Adapter<CurrentPlatformGameQuery.NgpCurrentPlatformGame> {
    @JvmField
    val names = listOf(StringTable6.decodeString1(1585))

    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlatformGameQuery.NgpCurrentPlatformGame {
      var game: CurrentPlatformGameQuery.Game? = null

      // With a one-entry names list, only index 0 keeps the loop going. A JSON null value leaves
      // game null through nullable(), and a repeated key keeps the last value.
      while (reader.selectName(names) == 0) {
        game = Game.obj().nullable().fromJson(reader, adapters)
      }

      return CurrentPlatformGameQuery.NgpCurrentPlatformGame(
        game = game
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.NgpCurrentPlatformGame) {
      writer.name("game")
      Game.obj().nullable().toJson(writer, adapters, value.game)
    }
  }

  object GatewayRequestDetails: Adapter<CurrentPlatformGameQuery.GatewayRequestDetails> {
    @JvmField
    val names = listOf(StringTable7.decodeString1(6510), StringTable2.decodeString2(3735))

    /**
     * Reads a required type name and an optional request id.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlatformGameQuery.GatewayRequestDetails {
      var __typename: String? = null
      var requestId: String? = null

      while (true) {
        when (reader.selectName(names)) {
          0 -> __typename = StringAdapter.fromJson(reader, adapters)
          1 -> requestId = NullableStringAdapter.fromJson(reader, adapters)
          else -> break
        }
      }

      // Unlike requestId, __typename has no default: if the key never appeared, !! throws
      // NullPointerException.
      return CurrentPlatformGameQuery.GatewayRequestDetails(
        __typename = __typename!!,
        requestId = requestId
      )
    }

    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.GatewayRequestDetails) {
      writer.name("__typename")
      StringAdapter.toJson(writer, adapters, value.__typename)
      writer.name("requestId")
      NullableStringAdapter.toJson(writer, adapters, value.requestId)
    }
  }

  object Data: Adapter<CurrentPlatformGameQuery.Data> {
    @JvmField
    val names = listOf(StringTable1.decodeString1(7298), StringTable9.decodeString1(7299))

    /**
     * Top-level entry: both children are optional, so an empty object produces Data with both
     * fields null.
     */
    override fun fromJson(reader: JsonReader, adapters: CustomScalarAdapters): CurrentPlatformGameQuery.Data {
      var ngpCurrentPlatformGame: CurrentPlatformGameQuery.NgpCurrentPlatformGame? = null
      var gatewayRequestDetails: CurrentPlatformGameQuery.GatewayRequestDetails? = null

      while (true) {
        when (reader.selectName(names)) {
          // Each child object is parsed fully by its own adapter before control returns here for
          // the next key.
          0 -> ngpCurrentPlatformGame = NgpCurrentPlatformGame.obj().nullable().fromJson(reader, adapters)
          1 -> gatewayRequestDetails = GatewayRequestDetails.obj().nullable().fromJson(reader, adapters)
          else -> break
        }
      }

      return CurrentPlatformGameQuery.Data(
        ngpCurrentPlatformGame = ngpCurrentPlatformGame,
        gatewayRequestDetails = gatewayRequestDetails
      )
    }

    /**
     * Output order is fixed regardless of the order keys were read in, and null children are
     * written as explicit JSON nulls by nullable().
     */
    override fun toJson(writer: JsonWriter, adapters: CustomScalarAdapters, value: CurrentPlatformGameQuery.Data) {
      writer.name("ngpCurrentPlatformGame")
      NgpCurrentPlatformGame.obj().nullable().toJson(writer, adapters, value.ngpCurrentPlatformGame)
      writer.name("gatewayRequestDetails")
      GatewayRequestDetails.obj().nullable().toJson(writer, adapters, value.gatewayRequestDetails)
    }
  }
}
