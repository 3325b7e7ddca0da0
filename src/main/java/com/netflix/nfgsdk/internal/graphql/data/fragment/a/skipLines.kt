/*
 * Builds, once when the object is first initialized, a tree of Apollo CompiledSelection lists for
 * a GraphQL fragment and returns its root list from set(). The init block first calls
 * CompositeMetrics() so that decodeString has its character table and key. It then builds the
 * inner lists before the lists that nest them, because each CompiledField.Builder.selections call
 * takes a list that has already been built. Most field and type names come from static lookup
 * calls keyed by integers. Two names are produced at runtime by decodeString, which calls
 * reflectively resolved helpers and writes its result into a one-element array.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.a

import android.graphics.Color
import android.media.AudioTrack
import android.text.TextUtils
import android.view.Gravity
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.notNull
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardOptionCompanion
import com.netflix.nfgsdk.internal.graphql.data.type.SocialNotificationSelected
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as createInterfaceProxy
import com.netflix.nfgsdk.internal.graphql.data.type.LocalizedStringType as dumpEvent
import java.lang.reflect.Method
import unnamed._u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5
import unnamed._u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8
import unnamed._u6dbu6cbu6f3u6edu6d6
import unnamed._u6e0u6c8u6ceu6ccu6cau6c1u6ff
import unnamed._u6e3u6d0u6f7u6cdu6d0
import unnamed._u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3
import unnamed._u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea
import unnamed.u6c9u6dbu6c2u6dau6c3
import unnamed.u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed
import unnamed.u6d0u6e6u6f1u6e0u6c1
import unnamed.u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed
import unnamed.u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc

public object skipLines {
  private var decodeSeed: Int = 0
  private var decodeState: Int = 1
  /**
   * lateinit: must be assigned by CompositeMetrics() before decodeString runs, or reading it
   * throws UninitializedPropertyAccessException.
   */
  private lateinit var CompositeMetricsCollector: CharArray
  /**
   * Passed unchanged to the second helper on every character as a key argument.
   */
  private var CompositeMetricsCollectorBuilder: Long = 0L
  private var getLatestDiff: Int = 0
  private var getSnapshot: Int = 0
  private var hashCode: Int = 0
  /**
   * Nested under the category field of createMetrics.
   */
  private val getMetric: List<CompiledSelection>
  private val CompositeMetrics: List<CompiledSelection>
  private val putMetric: List<CompiledSelection>
  /**
   * Nested under equals. The four fragment lists CompositeMetrics, putMetric, diff and getMetrics
   * differ only in their possible-type lists.
   */
  private val diff: List<CompiledSelection>
  private val equals: List<CompiledSelection>
  private val getMetrics: List<CompiledSelection>
  private val toString: List<CompiledSelection>
  private val isValid: List<CompiledSelection>
  private val setIsValid: List<CompiledSelection>
  private val createMetrics: List<CompiledSelection>
  private var StatefulSystemMetricsCollector: Int = 0

  init {
    StatefulSystemMetricsCollector = 1
    hashCode = 1
    // Must run before the first decodeString call below, which reads CompositeMetricsCollector and
    // CompositeMetricsCollectorBuilder.
    CompositeMetrics()

    // s names the non-null leaf field that each of the five fragment-bearing lists places before
    // its inline fragment.
    val type = createInterfaceProxy.type.notNull()
    val s = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`_۴ۙہ۰ۚۅۓ`(6510)
    val field = CompiledField.Builder(name = s, type = type).build()
    val s1 = _u6e3u6d0u6f7u6cdu6d0.`ےۺ۰_۱`(10916)
    val s2 = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۴ۙہ۰ۚۅۓ`(10926)
    val list = listOf<String>(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(10914),
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(10915), _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(10917), s1, s2)
    val s3 = _u6e0u6c8u6ceu6ccu6cau6c1u6ff.`ۥۖ۴`(12762)
    // The inline fragment's selections apply only when the runtime type name is one of the entries
    // in list; its selections come from CpuMetricsCollectorInitializer.putMetric().
    getMetric = listOf<CompiledSelection>(field, CompiledFragment.Builder(typeCondition = s3, possibleTypes =
        list).selections(CpuMetricsCollectorInitializer.putMetric()).build())

    val field1 = CompiledField.Builder(name = s, type = createInterfaceProxy.type.notNull()).build()
    val list1 = listOf<String>(u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7117),
        u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(7118), u6d0u6e6u6f1u6e0u6c1.`_۴ۙہ۰ۚۅۓ`(7119),
        u6c9u6dbu6c2u6dau6c3.`_۵_ۇۚ۷۵_`(7120), u6d0u6e6u6f1u6e0u6c1.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7121),
        _u6dbu6cbu6f3u6edu6d6.`ےۺ۰_۱`(7122), _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(7123),
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7124), "PulseLocalString")
    val s4 = _u6eau6c6u6d3u6f1u6e1u6d9u6fbu6f4u6e1u6f5_u6efu6fcu6f3.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7131)
    // Shares typeCondition s4 and the CpuMetricsCollector.getMetric() selections with putMetric,
    // diff and getMetrics.
    CompositeMetrics = listOf<CompiledSelection>(field1, CompiledFragment.Builder(typeCondition = s4, possibleTypes =
        list1).selections(CpuMetricsCollector.getMetric()).build())

    val field2 = CompiledField.Builder(name = s, type = createInterfaceProxy.type.notNull()).build()
    val list2 = listOf<String>(u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`__ۊ۟ۑ۷ۢۘ`(7117),
        u6d0u6e6u6f1u6e0u6c1.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(7118),
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(7119),
        u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`_۱ۉۢۋۢ_ۑۡۉ_ے`(7120),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`_۵_ۇۚ۷۵_`(7121),
        _u6e3u6d0u6f7u6cdu6d0.`__ۊ۟ۑ۷ۢۘ`(7122), "ObelixString", "OctoberSkyCountryName", "PulseLocalString")
    putMetric = listOf<CompiledSelection>(field2, CompiledFragment.Builder(typeCondition = s4, possibleTypes =
        list2).selections(CpuMetricsCollector.getMetric()).build())

    val field3 = CompiledField.Builder(name = s, type = createInterfaceProxy.type.notNull()).build()
    val list3 = listOf<String>(u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ۥۖ۴`(7117),
        _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۵_ۇۚ۷۵_`(7118),
        u6cbu6ecu6cbu6ccu6e6u6f6u6ccu6cbu6dau6ed.`ےۺ۰_۱`(7119), _u6dbu6cbu6f3u6edu6d6.`_۵_ۇۚ۷۵_`(7120),
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`__ۊ۟ۑ۷ۢۘ`(7121), "NGPLocalizedString", "ObelixString",
        "OctoberSkyCountryName", "PulseLocalString")
    diff = listOf<CompiledSelection>(field3, CompiledFragment.Builder(typeCondition = s4, possibleTypes =
        list3).selections(CpuMetricsCollector.getMetric()).build())

    val type4 = dumpEvent.type()
    val s5 = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ےۺ۰_۱`(1215)
    // Wraps diff under a field named s5 whose type is not marked notNull.
    equals = listOf<CompiledSelection>(CompiledField.Builder(name = s5, type = type4).selections(diff).build())

    val field4 = CompiledField.Builder(name = s, type = createInterfaceProxy.type.notNull()).build()
    val list4 = listOf<String>(_u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ےۺ۰_۱`(7117),
        _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`_۵_ۇۚ۷۵_`(7118),
        _u6eau6cbu6c8u6fa_u6cdu6e5u6c7u6dbu6d7u6c2u6cau6cau6ea.`__ۊ۟ۑ۷ۢۘ`(7119), "GrowthLocalizedString",
        "LocalizedLocaleString", "NGPLocalizedString", "ObelixString", "OctoberSkyCountryName",
        "PulseLocalString")
    getMetrics = listOf<CompiledSelection>(field4, CompiledFragment.Builder(typeCondition = s4, possibleTypes =
        list4).selections(CpuMetricsCollector.getMetric()).build())

    // Reuses the field name s5 and type of equals but nests getMetrics instead of diff.
    toString = listOf<CompiledSelection>(CompiledField.Builder(name = s5, type =
        dumpEvent.type()).selections(getMetrics).build())

    val type7 = dumpEvent.type()
    val s6 = u6fcu6edu6e7_u6c4u6d2u6e8u6eau6d6u6ff_u6d9u6fc.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(57)
    val items = CompiledField.Builder(name = s6, type = type7).selections(CompositeMetrics).build()
    // The key, offset and length for decodeString come from Android utility calls on empty or zero
    // inputs. Any exception from the helpers escapes init, so the object fails to initialize.
    val c = TextUtils.getOffsetBefore("", 0).toChar()
    val i = -1 - TextUtils.lastIndexOf("", '0', 0, 0)
    val i1 = Color.red(0) + 7
    val os = arrayOfNulls<Any>(1)
    decodeString(c, i, i1, os)
    // The cast relies on decodeString always storing a String in os[0] before it returns normally.
    val s7 = (os[0] as String).intern()
    val second = CompiledField.Builder(name = s7, type = dumpEvent.type()).selections(putMetric).build()
    val type9 = createInterfaceProxy.type
    val s8 = _u6dbu6cbu6f3u6edu6d6.`ۥۖ۴`(8489)
    val third = CompiledField.Builder(name = s8, type = type9).build()
    val metric = com.netflix.nfgsdk.internal.graphql.data.type.AlertDialogActionType.type()
    val s9 = _u6e3u6d0u6f7u6cdu6d0.`_۵_ۇۚ۷۵_`(6081)
    val fourth = CompiledField.Builder(name = s9, type = metric).selections(equals).build()
    val metric1 = com.netflix.nfgsdk.internal.graphql.data.type.AlertDialogActionType.type()
    val s10 = u6fau6f6u6c7u6f7u6d1u6ceu6d9u6ed.`_۫ۻۋۮ_ۻ۱ۢ۠۬`(9681)
    val fifth = CompiledField.Builder(name = s10, type = metric1).selections(toString).build()
    // Order matters for the compiled query: items nests CompositeMetrics, second nests putMetric,
    // third is a leaf, fourth nests equals and fifth nests toString.
    isValid = listOf<CompiledSelection>(items, second, third, fourth, fifth)

    val type10 = LeaderboardOptionCompanion.type.notNull()
    val s11 = u6d0u6e6u6f1u6e0u6c1.`__ۊ۟ۑ۷ۢۘ`(4372)
    val index = CompiledField.Builder(name = s11, type = type10).build()
    val type11 = com.netflix.nfgsdk.internal.graphql.data.type.AlertDialog.type
    val s12 = _u6e3u6d0u6f7u6cdu6d0.`_۱ۉۢۋۢ_ۑۡۉ_ے`(328)
    // setIsValid places a non-null leaf beside an AlertDialog-typed field that nests isValid.
    setIsValid = listOf<CompiledSelection>(index, CompiledField.Builder(name = s12, type =
        type11).selections(isValid).build())

    val type12 = createInterfaceProxy.type.notNull()
    val s13 = _u6d8u6c3u6e1u6d6u6fcu6dfu6d6u6e8.`ۇ۴ۡۙۀۋ۪ۡۏۘۃۙ`(6553)
    val id = CompiledField.Builder(name = s13, type = type12).build()
    val type13 = SocialNotificationSelected.type.notNull()
    val s14 = _u6d7u6ea_u6f1u6f7u6e2u6c1u6fau6cau6d6_u6ffu6f8u6efu6f5.`_۴ۙہ۰ۚۅۓ`(5761)
    val category = CompiledField.Builder(name = s14, type = type13).selections(getMetric).build()
    val c1 = ExpandableListView.getPackedPositionType(0L).toChar()
    val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
    // The offset depends on the sign of the elapsed CPU time: 6 when it is zero and 7 when it is
    // positive.
    val i2 = (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 6
    // For a pid below 2^22 the shift gives 0, so the length is 5; with offset 7 this reads entries
    // 7 to 11, the last five of the twelve.
    val i3 = (android.os.Process.myPid() shr 22) + 5
    val os1 = arrayOfNulls<Any>(1)
    decodeString(c1, i2, i3, os1)
    val s15 = (os1[0] as String).intern()
    val type14 = com.netflix.nfgsdk.internal.graphql.data.type.SystemMetricsLoggerDelegate.type
    // Root list returned by set(): id, then category (nesting getMetric), then the decoded-name
    // field nesting setIsValid.
    createMetrics = listOf<CompiledSelection>(id, category, CompiledField.Builder(name = s15, type =
        type14).selections(setIsValid).build())

    val i4 = getLatestDiff + 11
    StatefulSystemMetricsCollector = i4 % 128
    if (i4 % 2 == 0) {
      0 / 0
    }
  }

  // Encoded character data and key read by decodeString.
  @JvmStatic
  internal fun CompositeMetrics() {
    // Both fields are reassigned on each call. decodeString reads entries offset + index, so
    // offset + length must stay within these twelve entries or an ArrayIndexOutOfBoundsException
    // follows.
    CompositeMetricsCollector = charArrayOf('\u33aa', '\u5ba2', '\ue3b4', '\u0bb4', '\u93a6', '\u3ba0', '\u43a2',
        '\u33a2', '\u5bb5', '\ue3b5', '\u0ba8', '\u93b5')
    CompositeMetricsCollectorBuilder = -5730931206797829177L
  }

  // Decodes length characters of CompositeMetricsCollector from offset through reflectively resolved helpers
  // and stores the resulting string in out[0].
  private fun decodeString(key: Char, offset: Int, length: Int, out: Array<Any?>) {
    // The loop index lives in state.getMetric. This method never increments it directly; each pass
    // instead calls the third helper with state as both arguments.
    val state = com.decoding.support.toString()
    val values = LongArray(length)
    state.getMetric = 0
    while (state.getMetric < length) {
      val index = state.getMetric
      val encoded = CompositeMetricsCollector[offset + index]
      val mixed: Long
      try {
        val args = arrayOf<Any?>(encoded.code)
        // Each helper is first looked up by an integer key. On null it is resolved from a longer
        // descriptor whose last argument lists the parameter types, and invoke(null, ...) calls it
        // as a static method.
        var method = com.netflix.mediaclient.reflect.equals.diff(-944789881)
        if (method == null) {
          method = com.netflix.mediaclient.reflect.equals.diff((TextUtils.indexOf("", "", 0, 0) + 33872).toChar(),
              109 - Color.argb(0, 0, 0, 0), (ViewConfiguration.getJumpTapTimeout() shr 16) + 47,
              -21126183, false, "w", arrayOf<Class<*>>(Integer.TYPE))
        }
        // The first helper maps the encoded character's code to a Long; any other return type
        // makes the cast throw.
        mixed = (method as Method).invoke(null, *args) as Long
      } catch (e: Throwable) {
        // Reflective calls wrap the helper's own exception in InvocationTargetException, so its
        // cause is rethrown. The original exception is rethrown when there is no cause.
        throw e.cause ?: e
      }
      val stepped: Long
      try {
        // The second helper combines the first result with the position, the long key and the char
        // key. The position is included, so the same encoded character can yield different output
        // at different indices.
        val args = arrayOf<Any?>(mixed, index.toLong(), CompositeMetricsCollectorBuilder, key.code)
        var method = com.netflix.mediaclient.reflect.equals.diff(-1517146306)
        if (method == null) {
          method = com.netflix.mediaclient.reflect.equals.diff((33872 - Gravity.getAbsoluteGravity(0, 0)).toChar(),
              109 - (android.os.Process.myTid() shr 22),
              47 - (ViewConfiguration.getTapTimeout() shr 16), -1669322144, false, "v",
              arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE, Integer.TYPE))
        }
        stepped = (method as Method).invoke(null, *args) as Long
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      // Each result is kept until all positions are processed, and characters are only built in
      // the second pass.
      values[index] = stepped
      try {
        val args = arrayOf<Any?>(state, state)
        var method = com.netflix.mediaclient.reflect.equals.diff(-112525686)
        if (method == null) {
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          method = com.netflix.mediaclient.reflect.equals.diff((33872
              - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1)).toChar(),
              109 - (android.os.Process.myTid() shr 22), 47 - View.getDefaultSize(0, 0),
              -1067910188, false, "C", arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
      val step = decodeSeed + 71
      decodeState = step % 128
    }
    val chars = CharArray(length)
    // The index must be reset to zero because the first loop left it at length.
    state.getMetric = 0
    while (state.getMetric < length) {
      val step = decodeSeed + 21
      decodeState = step % 128
      // toInt().toChar() keeps only the low 16 bits of each Long as the output character.
      chars[state.getMetric] = values[state.getMetric].toInt().toChar()
      try {
        val args = arrayOf<Any?>(state, state)
        var method = com.netflix.mediaclient.reflect.equals.diff(-112525686)
        if (method == null) {
          val first = (33871 - TextUtils.indexOf("", '0', 0, 0)).toChar()
          val maxVolume = AudioTrack.getMaxVolume()
          method = com.netflix.mediaclient.reflect.equals.diff(first,
              (if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 108,
              TextUtils.getCapsMode("", 0, 0) + 47, -1067910188, false, "C",
              arrayOf<Class<*>>(Any::class.java, Any::class.java))
        }
        (method as Method).invoke(null, *args)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }
    }
    // The result is handed back through out[0] rather than as a return value.
    out[0] = String(chars)
  }

  /**
   * Returns the same list instance built in init on every call, with no copying.
   */
  @JvmStatic
  public fun set(): List<CompiledSelection> {
    val seed = hashCode
    getSnapshot = (seed + 15) % 128
    val selections = createMetrics
    getSnapshot = (seed + 31) % 128
    return selections
  }
}
