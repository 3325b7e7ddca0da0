/*
 * Builds the fixed Apollo selection tree for a player profile: a non-null id, a public identity
 * with its full handle, and a profile icon requested at size SQUARE_320. The inner lists are
 * declared first and nested into outer fields, because each property initializer reads the
 * properties above it and would see null if the order were swapped. putMetric hands back the top
 * list. The icon's unavailable-error fragment gets its one field name from decode at object
 * initialization, where every output character comes from reflective calls that read and update
 * one shared state object, so the steps must run in sequence.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import android.graphics.Color
import android.media.AudioTrack
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.showAchievementsPanel
import java.lang.reflect.Method
import com.a.b.diff as CipherState
import com.netflix.mediaclient.b.equals as MethodCache

object start {
  /**
   * Never used raw: decode xors each of these three keys with keyMask and then narrows the result
   * to its own width before combining them.
   */
  private val longKey: Long = -2228836878379229244L
  private val intKey: Int = 799931724
  private val charKey: Char = '\ufd4c'
  /**
   * The unsigned hex literal is reinterpreted as a signed Long, which keeps the same 64 bits.
   */
  private val keyMask: Long = 0xaec1b2962fadfd4cUL.toLong()

  /**
   * Leaf list with a nullable fullHandle string, nested under handle in publicIdentity.
   */
  private val handle: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "fullHandle",
        type = createInterfaceProxy.type
        ).build())

  private val publicIdentity: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "handle",
        type = LeaderboardsApi.type
        ).selections(handle).build())

  /**
   * The url is non-null, so a matched icon fragment always carries one.
   */
  private val profileIconData: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "url",
        type = StatsDatabase.type.notNull()
        ).build())

  /**
   * The field name is computed when the object initializes. Color.alpha(0) is 0, so decode's
   * keyXor leaves the first key character unchanged.
   */
  private val ngpPlayerProfileIconUnavailableError: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = decode("\u09d2\u35d1\ucbd0\ubd93", Color.alpha(0).toChar(), "\ua288\u2e47\u263d\u4fd0",
            "\ub3cf\ud45c\u3efc\u6bc0\u5086\ufff6\u70dc",
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 801779447).intern(),
        type = createInterfaceProxy.type.notNull()
        ).build())

  /**
   * __typename is selected so the response can be matched to whichever of the two fragments
   * applies.
   */
  private val profileIcon: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "__typename",
        type = createInterfaceProxy.type.notNull()
        ).build(), 
    CompiledFragment.Builder(
        typeCondition = "NGPPlayer_ProfileIcon",
        possibleTypes = listOf("NGPPlayer_ProfileIcon")
          ).selections(profileIconData).build(), 
    CompiledFragment.Builder(
        typeCondition = "NGPPlayer_ProfileIconUnavailableError",
        possibleTypes = listOf("NGPPlayer_ProfileIconUnavailableError")
          ).selections(ngpPlayerProfileIconUnavailableError).build())

  /**
   * Root list returned by putMetric. The icon size is passed as a literal map rather than a
   * variable, so callers cannot change it.
   */
  private val selections: List<CompiledSelection> = listOf(
    CompiledField.Builder(
        name = "id",
        type = InterfaceProxyHelper.scalarType.notNull()
        ).build(), 
    CompiledField.Builder(
        name = "publicIdentity",
        type = showAchievementsPanel.CompositeMetrics()
        ).selections(publicIdentity).build(), 
    CompiledField.Builder(
        name = "profileIcon",
        type = PushCredentialsRequested.type
        ).arguments(listOf(
          CompiledArgument(
            name = "input",
            value = mapOf<String, String>("size" to "SQUARE_320")
          )
        )).selections(profileIcon).build())

  @JvmStatic
  public fun putMetric(): List<CompiledSelection> = selections

  // Decodes an obfuscated string; the per-character cipher steps are resolved reflectively through MethodCache.
  private fun decode(key: String, keyXor: Char, table: String, encoded: String, tableOffset: Int): String {
    // Works on copies of the inputs because the key and table arrays are rewritten as each
    // character is produced.
    val encodedChars = encoded.toCharArray()
    val keyChars = key.toCharArray()
    val tableChars = table.toCharArray()
    keyChars[0] = (keyChars[0].code xor keyXor.code).toChar()
    // The key needs at least four characters, because it is indexed by position % 4, and the table
    // needs at least three.
    tableChars[2] = (tableChars[2].code + tableOffset.toChar().code).toChar()
    val result = CharArray(encodedChars.size)
    // putMetric on the state holds the current position, and set holds the value written back into
    // the key.
    val state = CipherState()
    state.putMetric = 0
    while (state.putMetric < encodedChars.size) {
      val first: Int
      val second: Int
      try {
        // When the lookup by number returns null, a second lookup with descriptive arguments
        // supplies the method instead.
        var firstMethod = MethodCache.diff(-1099592640)
        if (firstMethod == null) {
          val maxVolume = AudioTrack.getMaxVolume()
          firstMethod = MethodCache.diff(
              ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33871).toChar(),
              109 - View.MeasureSpec.getMode(0),
              KeyEvent.getModifierMetaStateMask().toByte() + 48,
              -2023257826, false, "i", arrayOf<Class<*>>(Any::class.java))
        }
        // Used as an index into tableChars, so it must fall inside that array.
        first = (firstMethod as Method).invoke(null, state) as Int
        var secondMethod = MethodCache.diff(-1522294466)
        if (secondMethod == null) {
          val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
          secondMethod = MethodCache.diff(
              (33872 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar(),
              (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 109,
              47 - View.combineMeasuredStates(0, 0),
              -1672371104, false, "g", arrayOf<Class<*>>(Any::class.java))
        }
        // Used as an index into both keyChars and tableChars.
        second = (secondMethod as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        // Reflection wraps thrown exceptions in InvocationTargetException, so the underlying cause
        // is rethrown when there is one.
        throw e.cause ?: e
      }
      // Picks the key character for this position cyclically over the first four entries.
      val scrambled = keyChars[state.putMetric % 4].code * 32718
      val tableChar = tableChars[first]
      try {
        var mixMethod = MethodCache.diff(-480568355)
        if (mixMethod == null) {
          mixMethod = MethodCache.diff(
              (33872 - Color.red(0)).toChar(),
              ((android.os.Process.getThreadPriority(0) + 20) shr 6) + 109,
              TextUtils.indexOf("", "", 0, 0) + 47,
              -632742269, false, "f", arrayOf<Class<*>>(Any::class.java, Int::class.java, Int::class.java))
        }
        (mixMethod as Method).invoke(null, state, scrambled, tableChar.code)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val mixed = keyChars[second].code * 32718
      val nextTableChar = tableChars[first]
      val nextChar: Char
      try {
        var nextMethod = MethodCache.diff(31273201)
        if (nextMethod == null) {
          nextMethod = MethodCache.diff(
              (33872 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
              (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 109,
              46 - TextUtils.indexOf("", '0'),
              953103791, false, "j", arrayOf<Class<*>>(Int::class.java, Int::class.java))
        }
        nextChar = (nextMethod as Method).invoke(null, mixed, nextTableChar.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Writing back into the table and key makes each later character depend on all earlier ones,
      // so characters cannot be decoded out of order.
      tableChars[second] = nextChar
      keyChars[second] = state.set
      val index = state.putMetric
      val encodedChar = encodedChars[state.putMetric]
      // Only the low 16 bits survive the final toInt().toChar(), so each constant term contributes
      // just its low 16 bits after masking.
      result[index] = (keyChars[second].code.toLong() xor encodedChar.code.toLong() xor (longKey xor keyMask)
          xor (intKey.toLong() xor keyMask).toInt().toLong()
          xor (charKey.code.toLong() xor keyMask).toInt().toChar().code.toLong()).toInt().toChar()
      state.putMetric++
    }
    return String(result)
  }
}
