/*
 * Builds, once at class load, the fixed Apollo selection tree that root() hands out: five
 * top-level fields whose nested selections are assembled bottom-up, from NestedSelections.root
 * through four fragment lists and then two wrapper lists. The four fragments share one type
 * condition and one inner selection list, and differ only in their possible-type lists. One root
 * field name is rebuilt at load time by decodeString from the character table and key that
 * initCipherData sets, so initCipherData has to run before that call. The integer counters in the
 * object feed the arithmetic checks in init, decodeString and root.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.graphics.Color
import android.media.AudioTrack
import android.os.SystemClock
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.decoder.state.DecodeCursor
import com.netflix.mediaclient.loader.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.EntityType
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString
import com.netflix.nfgsdk.internal.graphql.data.type.WrapperType
import java.lang.reflect.Method
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6e6u6f8u6f5_u6c1_u6e1u6d0
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

object FragmentSelections {
  /**
   * Written by decodeString as a running value taken modulo 128, so it stays in 0..127.
   */
  private var decodeState = 0
  /**
   * Starts at 1 and is only read; with this value decodeString's per-character step is 16 and its
   * closing check is 90, both even, so the second branch runs and the result is stored.
   */
  private var decodeSeed = 1
  /**
   * Written by root() as a counter taken modulo 128, keeping it in 0..127.
   */
  private var accessState = 0
  /**
   * Filled by initCipherData; as a lateinit property, reading it in decodeString before that call
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var encryptedChars: CharArray
  /**
   * Passed unchanged as the third argument of the mixing helper for every decoded character.
   */
  private var cipherKey = 0L
  /**
   * Stays 0, so the closing check in init computes 33, an odd value that selects 76 and skips the
   * throw.
   */
  private var initSeed = 0
  /**
   * Set to 1 in init; root() adds 117 to reach 118, an even value, so it returns normally.
   */
  private var accessSeed = 0
  private var initState = 0

  /**
   * Each list is assigned exactly once in init, and inner lists are built before the lists that
   * embed them.
   */
  private val firstFragmentSelections: List<CompiledSelection>
  private val secondFragmentSelections: List<CompiledSelection>
  private val thirdFragmentSelections: List<CompiledSelection>
  private val thirdWrapperSelections: List<CompiledSelection>
  private val fourthFragmentSelections: List<CompiledSelection>
  private val fourthWrapperSelections: List<CompiledSelection>
  private val rootSelections: List<CompiledSelection>

  /**
   * Runs once, when the object is first used; the order matters because each list must exist
   * before another selection embeds it, and reading NestedSelections.root below triggers that
   * object's own initializer first.
   */
  init {
    initState = 1
    accessSeed = 1
    // Must come before the decodeString call further down, which reads encryptedChars and
    // cipherKey.
    initCipherData()

    // Every typename field uses a non-null String type; the only other scalar field, at the root,
    // stays nullable.
    val typenameType = GraphQLString.type.notNull()
    // Shared as the name of all four typename fields.
    val typename = u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(6510)
    val firstTypenameField = CompiledField.Builder(
      name = typename,
      type = typenameType
    ).build()
    // The concrete type names this fragment applies to; Apollo compares an object's type name
    // against this list to decide whether the fragment's fields are read.
    val firstPossibleTypes = listOf(
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7117),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(7118),
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7119),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7120),
        _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7121),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7122),
        _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(7123),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۵_ۇۚ۷۵_`(7124),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`ۥۖ۴`(7128)
      )
    // One type condition is reused by all four fragments.
    val fragmentName = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7131)
    // Left unbuilt here; selections() and build() are applied when the list below is formed.
    val firstFragment = CompiledFragment.Builder(
      typeCondition = fragmentName,
      possibleTypes = firstPossibleTypes
    )
    // Typename first, then the fragment, whose own fields come from NestedSelections.root.
    firstFragmentSelections = listOf(
      firstTypenameField,
      firstFragment.selections(
        selections = NestedSelections.root
      ).build()
    )

    val secondTypenameType = GraphQLString.type.notNull()
    val secondTypenameField = CompiledField.Builder(
      name = typename,
      type = secondTypenameType
    ).build()
    // Mixes looked-up names with literal type names; some literals also appear in the third and
    // fourth lists, so such a type matches each of those fragments.
    val secondPossibleTypes = listOf(
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(7117),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7118),
        u6e6u6f8u6f5_u6c1_u6e1u6d0.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7119),
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۵_ۇۚ۷۵_`(7120),
        u6c9u6dbu6c2u6dau6c3.`__ۊ۟ۑ۷ۢۘ`(7121),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7122),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7123),
        "OctoberSkyCountryName",
        "PulseLocalString"
      )
    val secondFragment = CompiledFragment.Builder(
      typeCondition = fragmentName,
      possibleTypes = secondPossibleTypes
    )
    secondFragmentSelections = listOf(
      secondTypenameField,
      secondFragment.selections(
        selections = NestedSelections.root
      ).build()
    )

    val thirdTypenameType = GraphQLString.type.notNull()
    val thirdTypenameField = CompiledField.Builder(
      name = typename,
      type = thirdTypenameType
    ).build()
    val thirdPossibleTypes = listOf(
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7117),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7118),
        _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(7119),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۵_ۇۚ۷۵_`(7120),
        u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7121),
        _u6dbu6cbu6f3u6edu6d6.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7122),
        "ObelixString",
        "OctoberSkyCountryName",
        "PulseLocalString"
      )
    val thirdFragment = CompiledFragment.Builder(
      typeCondition = fragmentName,
      possibleTypes = thirdPossibleTypes
    )
    thirdFragmentSelections = listOf(
      thirdTypenameField,
      thirdFragment.selections(
        selections = NestedSelections.root
      ).build()
    )

    // Wraps the third fragment list in a single EntityType field; the fourth list is wrapped the
    // same way below.
    val thirdWrapperType = EntityType.type
    // Reused for the fourth wrapper, so both wrapper lists expose the same child field name.
    val wrapperFieldName = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`ےۺ۰_۱`(1215)
    thirdWrapperSelections = listOf(
      CompiledField.Builder(
        name = wrapperFieldName,
        type = thirdWrapperType
      ).selections(
          selections = thirdFragmentSelections
        ).build()
    )

    val fourthTypenameType = GraphQLString.type.notNull()
    val fourthTypenameField = CompiledField.Builder(
      name = typename,
      type = fourthTypenameType
    ).build()
    // Five of its nine entries are written out as literals rather than looked up.
    val fourthPossibleTypes = listOf(
        u6c1u6c8u6cfu6d0u6f5u6f8u6e2u6e4u6cfu6d8_u6f3u6dcu6d8u6da.`ےۺ۰_۱`(7117),
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(7118),
        _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(7119),
        u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7120),
        "LocalizedLocaleString",
        "NGPLocalizedString",
        "ObelixString",
        "OctoberSkyCountryName",
        "PulseLocalString"
      )
    val fourthFragment = CompiledFragment.Builder(
      typeCondition = fragmentName,
      possibleTypes = fourthPossibleTypes
    )
    fourthFragmentSelections = listOf(
      fourthTypenameField,
      fourthFragment.selections(
        selections = NestedSelections.root
      ).build()
    )

    val fourthWrapperType = EntityType.type
    fourthWrapperSelections = listOf(
      CompiledField.Builder(
        name = wrapperFieldName,
        type = fourthWrapperType
      ).selections(
          selections = fourthFragmentSelections
        ).build()
    )

    // The five root fields start here; the first two are EntityType objects that select the first
    // and second fragment lists directly.
    val firstFieldType = EntityType.type
    val firstFieldName = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(57)
    val firstField = CompiledField.Builder(
      name = firstFieldName,
      type = firstFieldType
    ).selections(
        selections = firstFragmentSelections
      ).build()

    // The second field name is kept encrypted in this class and decoded here.
    val key = (TextUtils.indexOf("", '0') + 49072).toChar()
    // Starting position inside encryptedChars; combineMeasuredStates(0, 0) ORs two zeros, giving
    // 0.
    val offset = View.combineMeasuredStates(0, 0)
    // The decoded length is this value plus 8; offset plus length must stay within the
    // seven-character table, or the read inside decodeString throws
    // ArrayIndexOutOfBoundsException.
    val gidForName = android.os.Process.getGidForName("")
    val padding = 8
    // One-slot array that receives the result, since decodeString returns nothing.
    val decoded = arrayOfNulls<Any>(1)
    decodeString(key, offset, gidForName + 8, decoded)
    // intern() returns the pooled canonical instance of the decoded name.
    val secondFieldName = (decoded[0] as String).intern()
    val secondFieldType = EntityType.type
    val secondField = CompiledField.Builder(
      name = secondFieldName,
      type = secondFieldType
    ).selections(
        selections = secondFragmentSelections
      ).build()

    // The only scalar root field: a nullable String with no sub-selections.
    val thirdFieldType = GraphQLString.type
    val thirdFieldName = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`__ۊ۟ۑ۷ۢۘ`(8489)
    val thirdField = CompiledField.Builder(
      name = thirdFieldName,
      type = thirdFieldType
    ).build()

    // The last two root fields are WrapperType objects whose single child carries the third or
    // fourth fragment list, one level deeper than the first two fields.
    val fourthFieldType = WrapperType.type
    val fourthFieldName = _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۴ۙہ۰ۚۅۓ`(6081)
    val fourthField = CompiledField.Builder(
      name = fourthFieldName,
      type = fourthFieldType
    ).selections(
        selections = thirdWrapperSelections
      ).build()

    val fifthFieldType = WrapperType.type
    val fifthFieldName = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۴ۙہ۰ۚۅۓ`(9681)
    val fifthField = CompiledField.Builder(
      name = fifthFieldName,
      type = fifthFieldType
    ).selections(
        selections = fourthWrapperSelections
      ).build()

    // The order fixed here is the order in which root() returns the fields.
    rootSelections = listOf(firstField, secondField, thirdField, fourthField, fifthField)

    // With initSeed at 0, check is 33 and initState becomes 33; being odd, it selects 76, the
    // comparison is false and no exception is thrown.
    val check = initSeed + 33
    initState = check % 128
    if ((if (check % 2 != 0) 76 else padding) != 76) {
      throw ArithmeticException("/ by zero")
    }
  }

  // Rebuilds a string from the packed character table through reflectively loaded helpers.
  private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
    // The cursor carries the loop index; the helper called with it at the end of each pass is what
    // moves the index on, since neither loop has an increment of its own.
    val cursor = DecodeCursor()
    // One Long per output character, filled in the first pass and narrowed to chars in the second.
    val values = LongArray(length)
    cursor.index = 0
    while (cursor.index < length) {
      // With decodeSeed at 1, step is 16, so the else branch runs and each character is read at
      // offset + index.
      val step = decodeSeed + 15
      decodeState = step % 128
      if (step % 2 != 0) {
        val index = cursor.index
        val encoded = encryptedChars[offset / index]
        // Calls the same three helpers, in the same order, as the branch below.
        val expanded = try {
          var method = MethodCache.cached(-944789881)
          if (method == null) {
            method = MethodCache.resolve(
              (View.resolveSizeAndState(0, 0, 0) + 33872).toChar(),
              SystemClock.elapsedRealtime().compareTo(0L) + 108,
              Color.alpha(0) + 47,
              -21126183, false, "w",
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          // Method.invoke wraps a helper's own exception in InvocationTargetException; rethrowing
          // the cause surfaces that exception, and failures without a cause propagate as they are.
          throw e.cause ?: e
        }
        val mixed = try {
          var method = MethodCache.cached(-1517146306)
          if (method == null) {
            method = MethodCache.resolve(
              (33872 - View.combineMeasuredStates(0, 0)).toChar(),
              android.os.Process.getGidForName("") + 110,
              47 - (ViewConfiguration.getFadingEdgeLength() shr 16),
              -1669322144, false, "v",
              arrayOf<Class<*>>(
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
              )
            )
          }
          (method as Method).invoke(null, expanded, index.toLong(), cipherKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        values[index] = mixed
        try {
          var method = MethodCache.cached(-112525686)
          if (method == null) {
            method = MethodCache.resolve(
              (33873 - SystemClock.elapsedRealtime().compareTo(0L)).toChar(),
              (ViewConfiguration.getScrollBarFadeDuration() shr 16) + 109,
              android.os.Process.getGidForName("") + 48,
              -1067910188, false, "C",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      } else {
        val index = cursor.index
        // offset + index must lie inside encryptedChars for every index below length.
        val encoded = encryptedChars[offset + index]
        // First helper takes the character code as an Int and returns a Long; the Method is taken
        // from MethodCache by id and resolved only when the cache has none.
        val expanded = try {
          var method = MethodCache.cached(-944789881)
          if (method == null) {
            val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
            val head = ((if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 33872).toChar()
            val middle = MotionEvent.axisFromString("") + 110
            method = MethodCache.resolve(
              head,
              middle,
              ViewConfiguration.getZoomControlsTimeout().compareTo(0L) + 46,
              -21126183, false, "w",
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!)
            )
          }
          (method as Method).invoke(null, encoded.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Second helper takes the expanded value, the position as a Long, cipherKey and the key's
        // code, in that order; the call must match the four parameter classes passed to resolve.
        val mixed = try {
          var method = MethodCache.cached(-1517146306)
          if (method == null) {
            val head = (-16743344 - Color.rgb(0, 0, 0)).toChar()
            method = MethodCache.resolve(
              head,
              110 - SystemClock.uptimeMillis().compareTo(0L),
              47 - (ViewConfiguration.getEdgeSlop() shr 16),
              -1669322144, false, "v",
              arrayOf<Class<*>>(
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Long::class.javaPrimitiveType!!,
                Int::class.javaPrimitiveType!!
              )
            )
          }
          (method as Method).invoke(null, expanded, index.toLong(), cipherKey, key.code) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // Stored by position, so the second pass reads the values back in input order.
        values[index] = mixed
        // Third helper receives the cursor as both arguments; the next pass's index depends on it.
        try {
          var method = MethodCache.cached(-112525686)
          if (method == null) {
            val head = ((ViewConfiguration.getWindowTouchSlop() shr 8) + 33872).toChar()
            val middle = 109 - (android.os.Process.myTid() shr 22)
            method = MethodCache.resolve(
              head,
              middle,
              android.os.Process.getElapsedCpuTime().compareTo(0L) + 46,
              -1067910188, false, "C",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, cursor, cursor)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
    }

    // Second pass narrows each Long to Int and then to Char, keeping only its low 16 bits.
    val chars = CharArray(length)
    // Reset because the first pass left the index at length.
    cursor.index = 0
    while (cursor.index < length) {
      chars[cursor.index] = values[cursor.index].toInt().toChar()
      try {
        var method = MethodCache.cached(-112525686)
        if (method == null) {
          val head = (View.MeasureSpec.getSize(0) + 33872).toChar()
          val maxVolume = AudioTrack.getMaxVolume()
          method = MethodCache.resolve(
            head,
            110 - (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1),
            View.resolveSize(0, 0) + 47,
            -1067910188, false, "C",
            arrayOf<Class<*>>(Any::class.java, Any::class.java)
          )
        }
        (method as Method).invoke(null, cursor, cursor)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    val result = String(chars)
    // decodeSeed 1 gives 90, an even value, so no NullPointerException is thrown and the string is
    // stored in out[0].
    val check = decodeSeed + 89
    decodeState = check % 128
    if (check % 2 != 0) {
      throw NullPointerException()
    }
    out[0] = result
  }

  @JvmStatic
  fun root(): List<CompiledSelection> {
    // With accessSeed at 1, second is 118, an even value, so the throw is skipped.
    val seed = accessSeed
    val first = seed + 63
    accessState = first % 128
    val selections = rootSelections
    val second = seed + 117
    accessState = second % 128
    if (second % 2 != 0) {
      throw ArithmeticException("/ by zero")
    }
    return selections
  }

  /**
   * Sets the seven-character table and the key that decodeString reads; init calls it before
   * decoding, and calling it again restores the same values.
   */
  @JvmStatic
  internal fun initCipherData() {
    encryptedChars = charArrayOf('\u8c05', '\u8912', '\u8625', '\u8346', '\u9875', '\u9594', '\u92b7')
    cipherKey = -3702884685108529448L
  }
}
