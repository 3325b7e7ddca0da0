/*
 * Builds, once when the object loads, an Apollo compiled selection tree and hands it out through
 * root(). The tree is one root field of PushServiceInitialized type whose argument is bound to a
 * variable; it selects a plain string field and three inline fragments, each with its own field
 * list. Most names come from external lookup tables, but two field names come from decrypt.
 * decrypt runs a keyed per-character transform driven by a CipherState and by reflective helpers
 * fetched through MethodCache. The key fields it reads are assigned by initKeys, so initKeys must
 * run before the first decrypt call.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.media.AudioTrack
import android.os.SystemClock
import android.text.AndroidCharacter
import android.text.TextUtils
import android.util.TypedValue
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.notNull
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as CommonFieldType
import com.netflix.nfgsdk.internal.graphql.data.type.PushServiceInitialized
import com.netflix.nfgsdk.internal.graphql.data.type.IntType as SecondFieldType
import java.lang.reflect.Method
import unnamed.LabelPool
import unnamed.LabelTable
import unnamed.NameTable
import unnamed.StringPool
import unnamed.StringStore
import unnamed.StringTable
import unnamed.TextPool
import unnamed.TextTable

object NetworkError {
  // 0xaec1b2962fadfd4c as a signed long
  private const val XOR_MASK: Long = -0x513e4d69d05202b4L

  private var decryptMod: Int = 0
  /**
   * decryptSeed is never reassigned, so every decrypt call derives the same step values from it.
   */
  private var decryptSeed: Int = 1
  private var rootMod: Int = 0
  private var initSeed: Int = 1
  private var rootSeed: Int = 1
  /**
   * These three keys are folded into every character decrypt produces; they stay at their zero
   * defaults until initKeys runs.
   */
  private var longKey: Long = 0L
  private var charKey: Char = '\u0000'
  private var intKey: Int = 0
  private var initMod: Int = 0

  /**
   * The lists nest: rootSelections wraps fieldSelections, which holds the three fragments built
   * over the first, second and third lists.
   */
  private val firstFragmentSelections: List<CompiledSelection>
  private val secondFragmentSelections: List<CompiledSelection>
  private val thirdFragmentSelections: List<CompiledSelection>
  private val fieldSelections: List<CompiledSelection>
  private val rootSelections: List<CompiledSelection>

  init {
    // This must come first, because the decrypt calls below read longKey, intKey and charKey.
    initKeys()

    // The first fragment selects two non-null fields: one typed by the string type and one by the
    // int type.
    val firstFieldType = CommonFieldType.type.notNull()
    val firstFieldName = StringTable.lookup(4207)
    val firstField = CompiledField.Builder(firstFieldName, firstFieldType).build()
    val secondFieldType = SecondFieldType.type.notNull()
    val secondFieldName = LabelPool.lookup(7070)
    val secondField = CompiledField.Builder(secondFieldName, secondFieldType).build()
    firstFragmentSelections = listOf(firstField, secondField)

    // Both decrypt calls use the same key, salt and data literals, so their results can differ
    // only through the seed xored into key char 0 and the offset added to salt char 2.
    val firstSeed = TextUtils.getCapsMode("", 0, 0).toChar()
    val firstOffset = (ViewConfiguration.getPressedStateDuration() shr 16) + 1221149408
    val firstOut = arrayOfNulls<Any>(1)
    decrypt("\ue053\uc942\u1a48\u4605", firstSeed, "\u0000\u0000\u0000\u0000",
        "\ub57c\uef57\u8cc7\u8721\u49eb\uc1f5\u2165", firstOffset, firstOut)
    // The decoded name is interned so that equal names share one String instance.
    val secondFragmentFieldName = (firstOut[0] as String).intern()
    val secondFragmentFieldType = CommonFieldType.type.notNull()
    secondFragmentSelections = listOf(
        CompiledField.Builder(secondFragmentFieldName, secondFragmentFieldType).build())

    val secondSeed = Color.green(0).toChar()
    val secondOffset = Drawable.resolveOpacity(0, 0) + 1221149408
    val secondOut = arrayOfNulls<Any>(1)
    decrypt("\ue053\uc942\u1a48\u4605", secondSeed, "\u0000\u0000\u0000\u0000",
        "\ub57c\uef57\u8cc7\u8721\u49eb\uc1f5\u2165", secondOffset, secondOut)
    val thirdFragmentFieldName = (secondOut[0] as String).intern()
    val thirdFragmentFieldType = CommonFieldType.type.notNull()
    thirdFragmentSelections = listOf(
        CompiledField.Builder(thirdFragmentFieldName, thirdFragmentFieldType).build())

    // Each fragment below passes its type condition both as the condition and as its single
    // possible type.
    val plainFieldType = CommonFieldType.type.notNull()
    val plainFieldName = TextPool.lookup(6510)
    val plainField = CompiledField.Builder(plainFieldName, plainFieldType).build()
    val firstTypeCondition = StringPool.lookup(7072)
    val firstFragment = CompiledFragment.Builder(firstTypeCondition, listOf(firstTypeCondition))
        .selections(firstFragmentSelections).build()
    val secondTypeCondition = StringTable.decode(7073)
    val secondFragment = CompiledFragment.Builder(secondTypeCondition, listOf(secondTypeCondition))
        .selections(secondFragmentSelections).build()
    val thirdTypeCondition = TextTable.lookup(7074)
    val thirdFragment = CompiledFragment.Builder(thirdTypeCondition, listOf(thirdTypeCondition))
        .selections(thirdFragmentSelections).build()
    // The order here is the order in which the root field's selections are listed.
    fieldSelections = listOf(plainField, firstFragment, secondFragment, thirdFragment)

    val rootType = PushServiceInitialized.type.notNull()
    val rootName = LabelTable.lookup(7075)
    val builder = CompiledField.Builder(rootName, rootType)
    // The argument name and the variable name both use index 4313, but they come from different
    // tables.
    val argumentName = StringStore.decode(4313)
    val variableName = NameTable.decode(4313)
    val variable = CompiledVariable(variableName)
    rootSelections = listOf(builder.arguments(listOf(CompiledArgument(argumentName, variable)))
        .selections(fieldSelections).build())

    val next = initSeed + 87
    initMod = next % 128
    val initParity = next % 2
  }

  /** Decodes an obfuscated string and stores the result in out[0]. */
  @JvmStatic
  private fun decrypt(
    key: String?,
    seed: Char,
    salt: String?,
    data: String?,
    offset: Int,
    out: Array<Any?>,
  ) {
    val step = decryptSeed + 79
    decryptMod = step % 128
    val dataChars: CharArray?
    if (step % 2 != 0) {
      @Suppress("DIVISION_BY_ZERO")
      val trap = 35 / 0
      dataChars = data?.toCharArray()
    } else {
      dataChars = data?.toCharArray()
    }
    val saltChars = salt?.toCharArray()
    val keyChars = key?.toCharArray()
    val state = CipherState()
    // The double-bang checks mean a null key, salt or data throws NullPointerException before any
    // decoding starts.
    val keyLength = keyChars!!.size
    // Working copies are needed because the loop overwrites key and salt chars in place.
    val keyCopy = CharArray(keyLength)
    val saltLength = saltChars!!.size
    val saltCopy = CharArray(saltLength)
    System.arraycopy(keyChars, 0, keyCopy, 0, keyLength)
    System.arraycopy(saltChars, 0, saltCopy, 0, saltLength)
    // The key needs at least 4 chars, since the loop indexes it by position % 4, and the salt
    // needs at least 3 for this write.
    keyCopy[0] = (keyCopy[0].code xor seed.code).toChar()
    saltCopy[2] = (saltCopy[2].code + offset).toChar()
    val length = dataChars!!.size
    // The output has the same length as data, so empty data yields an empty string without calling
    // any reflective helper.
    val result = CharArray(length)
    state.position = 0
    val secondStep = decryptSeed + 73
    decryptMod = secondStep % 128
    val secondParity = secondStep % 2

    // Each pass reads two indices from the state, updates the state, mixes a key and salt value
    // into one char, and emits one output char.
    while (state.position < length) {
      val loopStep = decryptSeed + 121
      decryptMod = loopStep % 128
      val loopParity = loopStep % 2
      val first: Int
      val second: Int
      try {
        // Each helper is looked up by numeric id, and MethodCache.resolve is called only on a
        // miss, with arguments computed from platform calls at that moment.
        var firstMethod: Any? = MethodCache.get(-1099592640)
        if (firstMethod == null) {
          val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
          val complexToFloat = TypedValue.complexToFloat(0)
          firstMethod = MethodCache.resolve(
              (33873 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1)).toChar(),
              109 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1),
              View.MeasureSpec.getSize(0) + 47, -2023257826, false, "i",
              arrayOf<Class<*>>(Any::class.java))
        }
        // The state's current indices come back from these helpers. first must be a valid salt
        // index and second a valid index into both the key and the salt.
        first = (firstMethod as Method).invoke(null, state) as Int

        var secondMethod: Any? = MethodCache.get(-1522294466)
        if (secondMethod == null) {
          val minVolume = AudioTrack.getMinVolume()
          val elapsedCpuTime = android.os.Process.getElapsedCpuTime()
          val packedPositionForGroup = ExpandableListView.getPackedPositionForGroup(0)
          secondMethod = MethodCache.resolve(
              (33872 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1)).toChar(),
              (if (elapsedCpuTime < 0L) -1 else if (elapsedCpuTime == 0L) 0 else 1) + 108,
              47 - (if (packedPositionForGroup < 0L) -1 else if (packedPositionForGroup == 0L) 0 else 1),
              -1672371104, false, "g", arrayOf<Class<*>>(Any::class.java))
        }
        second = (secondMethod as Method).invoke(null, state) as Int
      } catch (e: Throwable) {
        // Reflection wraps a helper's exception, so the cause is rethrown when there is one,
        // letting the helper's own error surface.
        throw e.cause ?: e
      }

      // With a 4-char key, positions 0, 4, 8 and so on all read key char 0.
      val keyValue = keyCopy[state.position % 4].code * 32718
      val saltValue = saltCopy[first]
      try {
        var updateMethod: Any? = MethodCache.get(-480568355)
        if (updateMethod == null) {
          val updateSeed = (View.combineMeasuredStates(0, 0) + 33872).toChar()
          val elapsedRealtimeNanos = SystemClock.elapsedRealtimeNanos()
          updateMethod = MethodCache.resolve(updateSeed,
              110 - (if (elapsedRealtimeNanos < 0L) -1 else if (elapsedRealtimeNanos == 0L) 0 else 1),
              47 - (ViewConfiguration.getJumpTapTimeout() shr 16), -632742269, false, "f",
              arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
        }
        (updateMethod as Method).invoke(null, state, keyValue, saltValue.code)
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val mixedKey = keyCopy[second].code * 32718
      val mixedSalt = saltCopy[first]
      val mixed: Char
      try {
        var mixMethod: Any? = MethodCache.get(31273201)
        if (mixMethod == null) {
          val complexToFloat = TypedValue.complexToFloat(0)
          mixMethod = MethodCache.resolve(
              (33872 - (if (complexToFloat > 0.0f) 1 else if (complexToFloat == 0.0f) 0 else -1)).toChar(),
              157 - AndroidCharacter.getMirror('0').code, 47 - View.resolveSize(0, 0), 953103791, false,
              "j", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
        }
        mixed = (mixMethod as Method).invoke(null, mixedKey, mixedSalt.code) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      // The order matters here. The salt slot takes the mixed char, and then the key slot takes
      // state.current. The output below reads this freshly written key char.
      saltCopy[second] = mixed
      keyCopy[second] = state.current
      val position = state.position
      val dataChar = dataChars[state.position]
      // Each stored key is xored with XOR_MASK and narrowed before it is folded in. Because of the
      // final toInt().toChar(), only the low 16 bits of the whole xor reach the result.
      result[position] = ((keyCopy[second].code xor dataChar.code).toLong()
          xor (longKey xor XOR_MASK)
          xor (intKey.toLong() xor XOR_MASK).toInt().toLong()
          xor (charKey.code.toLong() xor XOR_MASK).toInt().toChar().code.toLong()).toInt().toChar()
      state.position++
    }
    // The caller reads the decoded string from out[0]; decrypt returns nothing itself.
    out[0] = String(result)
  }

  @JvmStatic
  private fun initKeys() {
    // This is the only place the three keys are assigned; init calls it once, before either
    // decrypt call.
    longKey = -5854201682490163892L
    intKey = -1932514571
    charKey = '\ufd4c'
  }

  @JvmStatic
  fun root(): List<CompiledSelection> {
    // rootSeed advances by 54 modulo 128 on each call. For example, from the initial value 1, next
    // is 2, rootMod becomes 2, mod becomes 55, and rootSeed is stored as 55.
    val seed = rootSeed
    val one = 1
    val next = seed + 1
    var mod = next % 128
    rootMod = mod
    if ((if (next % 2 != 0) 82 else 22) != 22) {
      throw NullPointerException()
    }
    // Every call returns the same list instance built in init, not a copy.
    val selections = rootSelections
    mod += 53
    rootSeed = mod % 128
    if ((if (mod % 2 == 0) 0 else one) == 0) {
      throw NullPointerException()
    }
    return selections
  }
}
