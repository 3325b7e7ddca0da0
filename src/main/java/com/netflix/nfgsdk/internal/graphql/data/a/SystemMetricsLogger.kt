/*
 * Builds the Apollo compiled selection tree for the ngpAchievement_unlockedMarkAsRead field, which
 * takes an "input" variable and returns a non-null list of non-null items. Each item is selected
 * by __typename plus three fragments, one per concrete result type. Two of those fragment field
 * names are not written as literals: decode produces them into a one-slot out array from a
 * character table, a key and an offset, with steps done through reflectively obtained methods.
 * initDecoder must run before the selection properties initialize, because decode reads the table,
 * key and flags it sets. getMetric hands out the finished root list.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.ImageFormat
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.NetflixAppPlatformNetflixAppPlatformImpl
import java.lang.reflect.Method

object SystemMetricsLogger {
  /**
   * decode, getMetric and the second init block add a constant to one of these seeds and store the
   * sum modulo 128 in a counter; in getMetric, init and decode's int-array loop, the parity of
   * that sum picks the path.
   */
  private var decodeCounter = 0
  private var decodeSeed = 1
  private var getMetricCounter = 1
  private var initCounter = 1
  private var initSeed = 0
  private var getMetricSeed = 0
  /**
   * Null skips the remapping step in decode; initDecoder sets it before any decode call.
   */
  private var decodeTable: CharArray? = null
  private var decodeKey = 0
  /**
   * These flags pick which input decode reads; useBytes is tested first, so when both are true the
   * byte path runs.
   */
  private var useChars = false
  private var useBytes = false

  /**
   * Kotlin runs object initializers in textual order, so this must stay above the selection
   * properties whose names come from decode.
   */
  init {
    initDecoder()
  }

  /**
   * Per-item selection under the root field; each fragment lists its type condition as its only
   * possible type, so only items with that __typename match it.
   */
  private val fragmentSelections: List<CompiledSelection> = run {
    val markAsReadSelections: List<CompiledSelection> = run {
      val __result = mutableListOf<CompiledSelection>()
      __result.add(CompiledField.Builder(
        name = "achievementName",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build())
      __result.add(CompiledField.Builder(
        name = "idempotentKey",
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
      ).build())
      __result.add(CompiledField.Builder(
        name = "readAt",
        type = com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type.notNull()
      ).build())
      __result
    }

    val unknownSelections: List<CompiledSelection> = run {
      val __result = mutableListOf<CompiledSelection>()
      __result.add(CompiledField.Builder(
        name = "achievementName",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build())
      // Unlike achievementName, this decoded field is nullable; the name is cast to String and
      // interned.
      val out = arrayOfNulls<Any>(1)
      decode(null, null, "", KeyEvent.keyCodeFromString("") + 127, out)
      __result.add(CompiledField.Builder(
        name = (out[0] as String).intern(),
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
      ).build())
      __result
    }

    val lockedSelections: List<CompiledSelection> = run {
      val __result = mutableListOf<CompiledSelection>()
      __result.add(CompiledField.Builder(
        name = "achievementName",
        type = com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType.notNull()
      ).build())
      val maxVolume = AudioTrack.getMaxVolume()
      val out = arrayOfNulls<Any>(1)
      // The offset is 128 minus the sign of AudioTrack.getMaxVolume(): 127 for a positive maximum,
      // 128 for zero, 129 for a negative value.
      decode(null, null, "", 128 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1), out)
      __result.add(CompiledField.Builder(
        name = (out[0] as String).intern(),
        type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type
      ).build())
      __result
    }

    val __result = mutableListOf<CompiledSelection>()
    __result.add(CompiledField.Builder(
      name = "__typename",
      type = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type.notNull()
    ).build())
    __result.add(CompiledFragment.Builder(
      typeCondition = "NGPAchievement_MarkAsReadSuccess",
      possibleTypes = listOf("NGPAchievement_MarkAsReadSuccess")
    ).selections(markAsReadSelections).build())
    __result.add(CompiledFragment.Builder(
      typeCondition = "NGPAchievement_UnknownAchievementError",
      possibleTypes = listOf("NGPAchievement_UnknownAchievementError")
    ).selections(unknownSelections).build())
    __result.add(CompiledFragment.Builder(
      typeCondition = "NGPAchievement_AchievementLockedError",
      possibleTypes = listOf("NGPAchievement_AchievementLockedError")
    ).selections(lockedSelections).build())
    __result
  }

  /**
   * Single root field whose "input" argument is bound to the operation variable of the same name
   * at execution time.
   */
  private val rootSelections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
      name = "ngpAchievement_unlockedMarkAsRead",
      type = NetflixAppPlatformNetflixAppPlatformImpl.type.notNull().list().notNull()
    ).arguments(listOf(
      CompiledArgument(
        name = "input",
        value = CompiledVariable("input")
      )
    )).selections(fragmentSelections).build()
  )

  init {
    // With initSeed at 0 the sum is 43, so initCounter becomes 43, and because 43 is odd no
    // exception is thrown.
    val next = initSeed + 43
    initCounter = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
  }

  @JvmStatic
  fun getMetric(): List<CompiledSelection> {
    // With getMetricSeed at 0 the sum is 105, which is odd, so the call stores 105 and returns the
    // same rootSelections list each time.
    val next = getMetricSeed + 105
    getMetricCounter = next % 128
    if (next % 2 == 0) {
      throw NullPointerException()
    }
    return rootSelections
  }

  // Decodes an obfuscated string into out[0] using the character table and key.
  private fun decode(codes: IntArray?, chars: String?, bytes: String?, offset: Int, out: Array<Any?>) {
    // ISO-8859-1 maps each char up to 255 to exactly one byte, so byte indices line up with the
    // input string's characters.
    val byteData: ByteArray? = bytes?.toByteArray(charset("ISO-8859-1"))
    val charData: CharArray? = if (chars != null) {
      val converted = chars.toCharArray()
      val next = decodeSeed + 99
      decodeCounter = next % 128
      converted
    } else {
      null
    }
    // decode keeps the input length in this object's diff field and the loop index in its
    // putMetric field.
    val state = com.a.b.getMetrics()
    var table = decodeTable
    // Each table entry is passed through a method looked up by an int id, with a second lookup
    // from computed arguments when the first returns null; the mapped copy is used locally and
    // decodeTable itself keeps its old contents.
    if (table != null) {
      val mapped = CharArray(table.size)
      for (index in table.indices) {
        val charValue: Char = try {
          var method = com.netflix.mediaclient.b.equals.diff(-944700508)
          if (method == null) {
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            method = com.netflix.mediaclient.b.equals.diff(
              ((if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1) + 33871).toChar(),
              109 - Color.blue(0),
              47 - (android.os.Process.myPid() shr 22),
              -22870278, false, "", arrayOf<Class<*>>(Integer.TYPE))
          }
          (method as Method).invoke(null, table[index].code) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException, so rethrowing the cause
          // surfaces the original exception.
          throw e.cause ?: e
        }
        mapped[index] = charValue
      }
      table = mapped
    }
    // The key applied to every character comes from passing decodeKey through another reflectively
    // obtained method.
    val key: Int = try {
      val method = com.netflix.mediaclient.b.equals.diff(-946398595)
        ?: com.netflix.mediaclient.b.equals.diff(
          (Color.alpha(0) + 33872).toChar(),
          TextUtils.getOffsetAfter("", 0) + 109,
          (ViewConfiguration.getFadingEdgeLength() shr 16) + 47,
          -24830173, false, "", arrayOf<Class<*>>(Integer.TYPE))
      (method as Method).invoke(null, decodeKey) as Int
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    // Bytes are read from the end, so result[0] comes from the last byte; each character is the
    // table entry at byte plus offset, minus the key. Kotlin bytes are signed, so a byte of 200
    // reads as -56 before the offset is added.
    if (useBytes) {
      state.diff = byteData!!.size
      val result = CharArray(state.diff)
      state.putMetric = 0
      while (state.putMetric < state.diff) {
        result[state.putMetric] = (table!![byteData[state.diff - 1 - state.putMetric] + offset].code - key).toChar()
        // The loop body never changes putMetric itself, so the loop advances only through this
        // call, which receives the state object in both argument slots.
        try {
          var method = com.netflix.mediaclient.b.equals.diff(1823134601)
          if (method == null) {
            method = com.netflix.mediaclient.b.equals.diff(
              (33871 - ImageFormat.getBitsPerPixel(0)).toChar(),
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 109,
              View.MeasureSpec.getMode(0) + 47,
              1438176983, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(result)
      return
    }
    // Same reversed order as the byte path, but the table index is the character code minus the
    // offset instead of plus.
    if (useChars) {
      state.diff = charData!!.size
      val result = CharArray(state.diff)
      state.putMetric = 0
      while (state.putMetric < state.diff) {
        result[state.putMetric] = (table!![charData[state.diff - 1 - state.putMetric].code - offset].code - key).toChar()
        try {
          var method = com.netflix.mediaclient.b.equals.diff(1823134601)
          if (method == null) {
            val first = (-16743344 - Color.rgb(0, 0, 0)).toChar()
            val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
            val convertQuartSecToDecDegrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            method = com.netflix.mediaclient.b.equals.diff(
              first,
              (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1) + 108,
              47 - (if (convertQuartSecToDecDegrees > 0.0) 1 else if (convertQuartSecToDecDegrees == 0.0) 0 else -1),
              1438176983, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(result)
      return
    }
    // Fallback when neither flag is set; each pass adds 37 to decodeSeed, so with decodeSeed at 1
    // the sum is 38, which is even, and the else branch runs.
    state.diff = codes!!.size
    val result = CharArray(state.diff)
    state.putMetric = 0
    while (state.putMetric < state.diff) {
      val next = decodeSeed + 37
      decodeCounter = next % 128
      val position: Int
      if (next % 2 != 0) {
        result[state.putMetric] = (table!![codes[(state.diff shr 0) * state.putMetric] shr offset].code shr key).toChar()
        position = state.putMetric / 1
      } else {
        // Reversed order again: the code minus the offset indexes the table, the key is
        // subtracted, and the index moves forward by one.
        result[state.putMetric] = (table!![codes[state.diff - 1 - state.putMetric] - offset].code - key).toChar()
        position = state.putMetric + 1
      }
      state.putMetric = position
    }
    out[0] = String(result)
  }

  /**
   * Sets an empty table, a fixed key and both flags, so decode always takes the byte path until
   * these fields change.
   */
  internal fun initDecoder() {
    decodeTable = charArrayOf()
    decodeKey = -1276073553
    useChars = true
    useBytes = true
  }
}
