/*
 * Builds, once at class load, a fixed Apollo GraphQL selection tree and exposes it through the
 * static metric getter. The init block first calls initChars, then builds three field lists, wraps
 * each in a named fragment, adds a non-null string field, and nests the result under a single list
 * field that takes one variable-bound argument. Some field names come from string-table lookups
 * and others from the private decode routine. decode decrypts characters pairwise against a square
 * character grid, using lookups fetched reflectively through MethodCache, then XORs every
 * character. The decode calls depend on state that initChars sets, so initChars must run before
 * them.
 */
package com.netflix.nfgsdk.internal.graphql.data.a

import android.graphics.PointF
import android.text.TextUtils
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.CompiledArgument
import com.apollographql.apollo3.api.CompiledField
import com.apollographql.apollo3.api.CompiledFragment
import com.apollographql.apollo3.api.CompiledSelection
import com.apollographql.apollo3.api.CompiledType
import com.apollographql.apollo3.api.CompiledVariable
import com.apollographql.apollo3.api.list
import com.apollographql.apollo3.api.notNull
import com.cipher.state.DecodeState
import com.netflix.mediaclient.reflection.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.AchievementUnlockOutcome as getPlatform
import java.lang.reflect.Method
import unnamed.StringTable2
import unnamed.StringTable3
import unnamed.StringTable4
import unnamed.StringTable5
import unnamed.StringTable6
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterE

public object NoConnectionError {
  /**
   * Step counters used by the parity checks in decode; counterA is only read and counterB only
   * written in the shown code.
   */
  private var counterA: Int = 0
  private var counterB: Int = 1
  private var metricChar: Char = 0.toChar()
  private var hashCodeSeed: Int = 0
  /**
   * Character grid read by decode, which treats it as rows of radix characters each, indexed as
   * row * radix + column.
   */
  private var isValidChars: CharArray? = null
  private var setIsValidCounter: Int = 1

  private var toStringSeed: Int = 0
  private var snapshotCounter: Int = 1

  /**
   * The three lists below are assigned once in init, each built from the lists defined above it.
   */
  private val metricFields: List<CompiledSelection>

  private val diffSelections: List<CompiledSelection>

  private val setSelections: List<CompiledSelection>

  private val compositeSelections: List<CompiledSelection>

  /**
   * The single top-level field, whose sub-selections are compositeSelections; metric returns this
   * list.
   */
  private val equalsSelections: List<CompiledSelection>

  init {
    snapshotCounter = 1
    setIsValidCounter = 1

    // Must come before the decode calls below, since decode reads isValidChars and metricChar.
    initChars()

    val type = (com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType as
        CompiledType).notNull()
    // Shared by the first field of the three fragment selection sets
    val sharedFieldName = StringTable5.decodeString2(7088)
    // All three fields of this fragment are declared non-null.
    val firstField = CompiledField.Builder(sharedFieldName, type).build()
    val type1 = (com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type as
        CompiledType).notNull()
    val name1 = StringTable3.decodeString(7089)
    val secondField = CompiledField.Builder(name1, type1).build()
    val type2 = (com.netflix.nfgsdk.internal.graphql.data.type.DateTime.type as
        CompiledType).notNull()
    val name2 = StringTableAdapterE.lookupLabel(7090)
    val thirdField = CompiledField.Builder(name2, type2).build()
    metricFields = listOf(firstField, secondField, thirdField)

    val type3 = (com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType as
        CompiledType).notNull()
    val diffFirstField = CompiledField.Builder(sharedFieldName, type3).build()
    val packedPosition = ExpandableListView.getPackedPositionForChild(0, 0)
    // Length and key for decode come from platform calls, so the decoded name depends on their
    // runtime results.
    val diffLength = 6 - (if (packedPosition < 0L) -1 else if (packedPosition == 0L) 0 else 1)
    val diffKey = ((ViewConfiguration.getTapTimeout() shr 16) + 48).toByte()
    val diffResult = arrayOfNulls<Any>(1)
    // decode writes its string into diffResult[0], which is why a one-slot array is passed and
    // then cast to String.
    decode(diffLength, "", diffKey, diffResult)
    // intern returns the JVM's canonical instance of the decoded name.
    val diffName = (diffResult[0] as String).intern()
    val type4 = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type as
        CompiledType
    diffSelections = listOf(diffFirstField, CompiledField.Builder(diffName, type4).build())

    val type5 = (com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper.scalarType as
        CompiledType).notNull()
    val setFirstField = CompiledField.Builder(sharedFieldName, type5).build()
    // Same pattern as the diff field: a derived length and key passed to decode for the second
    // field of the set fragment.
    val setLength = TextUtils.lastIndexOf("", '0') + 8
    val setKey = (48 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toByte()
    val setResult = arrayOfNulls<Any>(1)
    decode(setLength, "", setKey, setResult)
    val setName = (setResult[0] as String).intern()
    val type6 = com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type as
        CompiledType
    setSelections = listOf(setFirstField, CompiledField.Builder(setName, type6).build())

    val type7 = (com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString.type as
        CompiledType).notNull()
    val name5 = StringTable9.decodeName(6510)
    val kindField = CompiledField.Builder(name5, type7).build()
    val name6 = StringTableAdapterA.lookupName(7092)
    // Each fragment uses its own name as the single entry in its possible-types list.
    val metricFragment = CompiledFragment.Builder(name6, listOf(name6)).selections(metricFields).build()
    val name7 = StringTable3.decodeLabel(7094)
    val diffFragment = CompiledFragment.Builder(name7, listOf(name7)).selections(diffSelections).build()
    val name8 = StringTable7.decodeName(7095)
    val setFragment = CompiledFragment.Builder(name8, listOf(name8)).selections(setSelections).build()
    // compositeSelections puts the plain kind field first, followed by the three fragments.
    compositeSelections = listOf(kindField, metricFragment, diffFragment, setFragment)

    // Builds a non-null list of non-null getPlatform.type elements, in schema notation [T!]!.
    val listType = (getPlatform.type as CompiledType).notNull().list().notNull()
    val name = StringTable2.decodeLabel(7097)
    val builder = CompiledField.Builder(name, listType)
    val name9 = StringTable4.decodeArgName(205)
    val name10 = StringTable6.decodeVariableName(205)
    val variable = CompiledVariable(name10)
    // The single argument is bound to a variable rather than a literal, so its value comes from
    // the operation's variables at run time.
    equalsSelections = listOf(builder.arguments(listOf(CompiledArgument(name9, variable))).selections(compositeSelections).build())

    // hashCodeSeed is private and never reassigned in this object, so check is 0 + 89 = 89 and
    // snapshotCounter becomes 89; 89 is odd, so the throw branch is skipped.
    val check = hashCodeSeed + 89
    snapshotCounter = check % 128
    if (check % 2 == 0) {
      throw NullPointerException()
    }
  }

  @JvmStatic
  public val metric: List<CompiledSelection>
    get() {
      // toStringSeed is never reassigned here, so step is 19, setIsValidCounter becomes 19, and
      // because 19 is odd the list is returned.
      val step = toStringSeed + 19
      setIsValidCounter = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      return equalsSelections
    }

  /**
   * Resets the grid and the seed character that decode uses to compute radix.
   */
  internal fun initChars() {
    isValidChars = charArrayOf()
    metricChar = '\ueb74'
  }

  /**
   * Decodes [decodingVal] characters of [convertString] with [key] and stores the string in [initialResult] at 0.
   */
  private fun decode(decodingVal: Int, convertString: String?, key: Byte, initialResult: Array<Any?>) {
    val mergedCharArray: CharArray?
    if (convertString == null) {
      mergedCharArray = null
    } else {
      // counterA stays 0, so step is 21 and counterB becomes 21; 21 is odd, so the character array
      // is used.
      val step = counterA + 21
      counterB = step % 128
      if (step % 2 == 0) {
        convertString.toCharArray()
        throw NullPointerException()
      }
      mergedCharArray = convertString.toCharArray()
    }
    val decodeState = DecodeState()
    // Each grid character is remapped through a reflected Int-to-Char method into a fresh array,
    // leaving isValidChars itself unchanged.
    var validChars = isValidChars
    if (validChars != null) {
      val size = validChars.size
      val newCharArray = CharArray(size)
      for (index in 0 until size) {
        val newIndex = counterA + 27
        counterB = newIndex % 128
        val char = validChars[index]
        val mapped: Char = try {
          val args = arrayOf<Any?>(char.code)
          // MethodCache.diff(id) is tried first; if it returns null, the long overload resolves
          // the method with the same identifier.
          var method: Any? = MethodCache.diff(-945028209)
          if (method == null) {
            method = MethodCache.diff((33872 - (ViewConfiguration.getScrollBarFadeDuration() shr 16)).toChar(),
              109 - (ViewConfiguration.getKeyRepeatDelay() shr 16),
              47 - (ViewConfiguration.getFadingEdgeLength() shr 16), -21100847, false, "",
              arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
          }
          (method as Method).invoke(null, *args) as Char
        } catch (e: Throwable) {
          // Reflection wraps exceptions thrown by the invoked method, so its cause is rethrown in
          // place of the wrapper.
          throw e.cause ?: e
        }
        newCharArray[index] = mapped
      }
      validChars = newCharArray
    }
    val a = metricChar
    // radix is the width of the grid, obtained by passing metricChar through the same reflected
    // method used for the grid characters.
    val radix: Int = try {
      val args = arrayOf<Any?>(a.code)
      val cached: Any? = MethodCache.diff(-945028209)
      val method = cached ?: MethodCache.diff((KeyEvent.getModifierMetaStateMask().toByte() + 33873).toChar(),
        KeyEvent.keyCodeFromString("") + 109,
        47 - (ViewConfiguration.getTouchSlop() shr 8), -21100847, false, "",
        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
      ((method as Method).invoke(null, *args) as Char).code
    } catch (e: Throwable) {
      throw e.cause ?: e
    }
    val translationArray = CharArray(decodingVal)
    val evenTargetResultSize: Int
    // Odd lengths decode the last character on its own by subtracting the key; for example,
    // decodingVal 5 gives pairs (0,1) and (2,3), and index 4 is handled here.
    if (decodingVal % 2 != 0) {
      evenTargetResultSize = decodingVal - 1
      translationArray[evenTargetResultSize] = (mergedCharArray!![evenTargetResultSize].code - key).toChar()
    } else {
      evenTargetResultSize = decodingVal
    }
    if (evenTargetResultSize > 1) {
      val step = counterA + 91
      counterB = step % 128
      // counterA + 91 is 91, which is odd, so decoding starts at index 0.
      if (step % 2 == 0) {
        decodeState.index = 1
      } else {
        decodeState.index = 0
      }
      val step2 = counterA + 105
      counterB = step2 % 128
      // Characters are processed two at a time; decodeState carries the pair and the row and
      // column fields read below.
      while (decodeState.index < evenTargetResultSize) {
        decodeState.first = mergedCharArray!![decodeState.index]
        decodeState.second = mergedCharArray[decodeState.index + 1]
        // A pair of identical characters is decoded by subtracting the key from each, without
        // using the grid.
        if (decodeState.first == decodeState.second) {
          translationArray[decodeState.index] = (decodeState.first.code - key).toChar()
          translationArray[decodeState.index + 1] = (decodeState.second.code - key).toChar()
        } else {
          // The reflected call receives decodeState and radix and returns a column, which is
          // compared with decodeState.colB to choose a branch.
          val column: Int = try {
            val args = arrayOf<Any?>(decodeState, decodeState, radix, decodeState, decodeState, radix,
              decodeState, decodeState, radix, decodeState, decodeState, radix, decodeState)
            var method: Any? = MethodCache.diff(-960126459)
            if (method == null) {
              val length = PointF.length(0.0f, 0.0f)
              val packedGroup = ExpandableListView.getPackedPositionForGroup(0)
              method = MethodCache.diff((33872 - (if (length > 0.0f) 1 else if (length == 0.0f) 0 else -1)).toChar(),
                109 - (if (packedGroup < 0L) -1 else if (packedGroup == 0L) 0 else 1),
                TextUtils.indexOf("", "", 0, 0) + 47, -2644133, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                  Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java,
                  Any::class.java, Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                  Int::class.javaPrimitiveType!!, Any::class.java))
            }
            (method as Method).invoke(null, *args) as Int
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          if (column != decodeState.colB) {
            if (decodeState.rowA == decodeState.rowB) {
              // Same row: both columns move one step left and wrap around; with radix 5, column 0
              // becomes 4.
              decodeState.colA = (decodeState.colA + radix - 1) % radix
              decodeState.colB = (decodeState.colB + radix - 1) % radix
              val firstIndex = decodeState.rowA * radix + decodeState.colA
              val secondIndex = decodeState.rowB * radix + decodeState.colB
              translationArray[decodeState.index] = validChars!![firstIndex]
              translationArray[decodeState.index + 1] = validChars[secondIndex]
            } else {
              // Different rows and columns: each character takes the other's column while keeping
              // its own row.
              val firstIndex = decodeState.rowA * radix + decodeState.colB
              val secondIndex = decodeState.rowB * radix + decodeState.colA
              translationArray[decodeState.index] = validChars!![firstIndex]
              translationArray[decodeState.index + 1] = validChars[secondIndex]
            }
          } else {
            // Matching column: a reflected call computes the first grid index, and the second uses
            // rowB and colB unchanged.
            val firstIndex: Int = try {
              val args = arrayOf<Any?>(decodeState, decodeState, radix, radix, decodeState, decodeState,
                radix, radix, decodeState, radix, decodeState)
              var method: Any? = MethodCache.diff(-1000420143)
              if (method == null) {
                method = MethodCache.diff((TextUtils.getTrimmedLength("") + 33872).toChar(),
                  108 - TextUtils.indexOf("", '0'),
                  ExpandableListView.getPackedPositionChild(0L) + 48, -45299313, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.javaPrimitiveType!!,
                    Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java,
                    Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!, Any::class.java,
                    Int::class.javaPrimitiveType!!, Any::class.java))
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            val secondIndex = decodeState.rowB * radix + decodeState.colB
            translationArray[decodeState.index] = validChars!![firstIndex]
            translationArray[decodeState.index + 1] = validChars[secondIndex]
          }
        }
        decodeState.index += 2
      }
    }
    for (i in 0 until decodingVal) {
      // Every character, including key-subtracted ones, is XORed with the same constant as the
      // last step.
      translationArray[i] = translationArray[i].code.xor(0x359a).toChar()
    }
    // The result goes into slot 0 of the caller's array, since the function returns nothing.
    initialResult[0] = String(translationArray)
  }
}
