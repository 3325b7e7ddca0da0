/*
 * Converts the GraphQL response for a suggested player handle between JSON and model objects
 * through Apollo Adapter implementations. DataAdapter reads the single top-level field and passes
 * its buffered object to ResultAdapter. ResultAdapter first reads __typename, then rewinds the
 * reader once per type condition so that SuggestedHandleAdapter, TextPayloadAdapter or
 * LabelPayloadAdapter can read the same object when the type matches. TextPayloadAdapter and
 * LabelPayloadAdapter each handle one string field whose name they build at initialization, and
 * again on every write, by passing encoded data through static methods fetched from MethodLoader
 * and invoked by reflection. Both keep mutable counters, shared by all calls, whose parity picks
 * the branch each method takes.
 */
package com.netflix.nfgsdk.internal.graphql.`data`.adapter

import android.graphics.Color
import android.telephony.cdma.CdmaCellLocation
import android.text.TextUtils
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.IntAdapter
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.mediaclient.runtime.MethodLoader
import com.text.codec.CharCursor
import com.text.codec.KeyCursor
import java.lang.reflect.Method
import unnamed.ResponseNameTable
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable5
import unnamed.StringTable7
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

object logging {
  /**
   * Maps the top-level data object, whose only field holds the suggest-handle result, by handing
   * that field to ResultAdapter.
   */
  public object DataAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleData> {
    @JvmField
    val responseNames: List<String> = listOf(StringTable5.decodeString2(7075))

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleData {
      var ngpPlayer_suggestHandle: com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleResult? = null
      // Reads while the next name matches index 0 of responseNames, and stops on any other
      // selectName result, so a repeated field keeps its last value.
      while (reader.selectName(responseNames) == 0) {
        // obj(true) wraps ResultAdapter so the nested object is buffered before it is read, and
        // that buffering is what lets ResultAdapter rewind the reader several times.
        ngpPlayer_suggestHandle = ResultAdapter.obj(true).fromJson(reader, customScalarAdapters)
      }
      // If the field never appeared, the variable is still null and the !! below throws
      // NullPointerException instead of building a partial model.
      return com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleData(
        ngpPlayer_suggestHandle = ngpPlayer_suggestHandle!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleData,
    ) {
      // Writes a literal field name, while reading matches against the looked-up responseNames
      // entry; both must name the same field for written JSON to read back.
      writer.name("ngpPlayer_suggestHandle")
      ResultAdapter.obj(true).toJson(writer, customScalarAdapters, value.ngpPlayer_suggestHandle)
    }
  }

  public object ResultAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleResult> {
    @JvmField
    val responseNames: List<String> = listOf(StringTableAdapterC.lookupLabel(6510))

    /**
     * Reads the object in passes: the first finds __typename, then for each of three type
     * conditions the reader is rewound and, when the type matches, the matching adapter reads the
     * whole object again; fragments that do not match stay null.
     */
    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleResult {
      var __typename: String? = null
      while (reader.selectName(responseNames) == 0) {
        __typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      val __typename_found = __typename != null
      // Without __typename the concrete type cannot be judged, so reading stops here with
      // IllegalStateException.
      if (!__typename_found) {
        throw IllegalStateException("__typename was not found")
      }

      reader.rewind()
      // evaluate is true when __typename is among the possible types named by the decoded entry,
      // with the query variables available to the condition; for example, on a match
      // SuggestedHandleAdapter reads the object, otherwise suggestedHandle stays null.
      val __isSuggestedHandle =
          possibleTypes(StringTable1.decodeString2(7072)).evaluate(customScalarAdapters.variables(),
          __typename)
      val suggestedHandle = if(__isSuggestedHandle)  SuggestedHandleAdapter.fromJson(reader,
          customScalarAdapters)  else null

      // Each fragment pass starts with a rewind because the previous pass may have consumed the
      // object.
      reader.rewind()
      val __isTextPayload =
          possibleTypes(StringTable2.decodeString2(7073)).evaluate(customScalarAdapters.variables(),
          __typename)
      // readPayload is called directly, so the counter check in fromJson is not run here.
      val textPayload = if(__isTextPayload)  TextPayloadAdapter.readPayload(reader,
          customScalarAdapters)  else null

      reader.rewind()
      val __isLabelPayload =
          possibleTypes(StringTable7.decodeString2(7074)).evaluate(customScalarAdapters.variables(),
          __typename)
      val labelPayload = if(__isLabelPayload)  LabelPayloadAdapter.readPayload(reader,
          customScalarAdapters)  else null

      return com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleResult(
        __typename = __typename!!,
        suggestedHandle = suggestedHandle,
        textPayload = textPayload,
        labelPayload = labelPayload
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestHandleResult,
    ) {
      // Fragment fields are written flat into the same object after __typename, mirroring how
      // reading merged them; a null fragment writes nothing.
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      if (value.suggestedHandle != null) {
        SuggestedHandleAdapter.toJson(writer, customScalarAdapters, value.suggestedHandle)
      }
      if (value.textPayload != null) {
        TextPayloadAdapter.writePayload(writer, customScalarAdapters, value.textPayload)
      }
      if (value.labelPayload != null) {
        LabelPayloadAdapter.writePayload(writer, customScalarAdapters, value.labelPayload)
      }
    }
  }

  /**
   * Reads and writes one string field whose name comes from decodeString, both in init and on each
   * write.
   */
  public object TextPayloadAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload> {
    // Counters driving the inserted branch predicates of the string decoder.
    private var cipherCounterA = 0
    private var cipherCounterB = 1
    private var initCounterA = 0
    // Counters driving the inserted branch predicates of the adapter methods.
    private var counterB = 1
    private var cipherTable: CharArray? = null
    private var counterA = 0
    private var initCounterB = 1

    /**
     * Set once in init from decodeString; readPayload matches incoming field names against this
     * single entry.
     */
    @JvmField
    val responseNames: List<String>

    init {
      // Must run before decodeString, which reads cipherTable; because the name is decoded in
      // init, a failure there surfaces as an error initializing the object on first use.
      initCipherTable()
      val params = intArrayOf()
      val result = arrayOfNulls<Any>(1)
      decodeString(null, params, true, result)
      responseNames = listOf((result[0] as String).intern())
      val step = initCounterA + 19
      initCounterB = step % 128
    }

    // Decodes an encoded string from the cipher table into out[0].
    private fun decodeString(input: String?, params: IntArray, reverse: Boolean, out: Array<Any?>) {
      // The bytes, present only when input is given, flag per position which of two mixing methods
      // the later pass uses; with null input that pass is skipped.
      val bytes: ByteArray? = if (input != null) {
        val step = cipherCounterB + 23
        cipherCounterA = step % 128
        input.toByteArray(Charsets.ISO_8859_1)
      } else {
        null
      }
      val cursor = CharCursor()
      // params holds, in order, the slice start, the slice length, the amount subtracted from each
      // character, and the rotation count.
      val offset = params[0]
      val length = params[1]
      val shift = params[2]
      val rotation = params[3]
      var table = cipherTable
      // When a table is set, each character is mapped through a loaded one-argument method into a
      // fresh array, so cipherTable itself is not modified.
      if (table != null) {
        val size = table.size
        val decoded = CharArray(size)
        var index = 0
        while (index < size) {
          val step = cipherCounterB + 91
          cipherCounterA = step % 128
          // cipherCounterB starts odd, and each assignment here adds an odd number between the two
          // counters, which with % 128 keeps cipherCounterB odd and cipherCounterA even; so step
          // is even and the index++ branch below runs.
          if (step % 2 != 0) {
            val current = table[index]
            val value = try {
              val args = arrayOf<Any?>(current.code)
              // getCached returns the method stored under this key or null; on null it is loaded
              // from MethodLoader with arguments computed from platform calls, then invoked
              // statically with the character code.
              var method = MethodLoader.getCached(-945355910)
              if (method == null) {
                val scrollFriction = ViewConfiguration.getScrollFriction()
                method = MethodLoader.load(
                    ((if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 33871).toChar(),
                    108 - TextUtils.lastIndexOf("", '0'),
                    47 - (ViewConfiguration.getScrollDefaultDelay() shr 16), -21690844,
                    false, "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              // Reflection wraps exceptions thrown by the invoked method; rethrowing the cause
              // passes on the callee's own exception, and e itself is rethrown when it has no
              // cause.
              throw e.cause ?: e
            }
            decoded[index] = value
            index--
            continue
          }
          val current = table[index]
          val value = try {
            val args = arrayOf<Any?>(current.code)
            var method = MethodLoader.getCached(-945355910)
            if (method == null) {
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodLoader.load((33872
                  - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1)).toChar(), 109 - Color.green(0),
                  47 - (ViewConfiguration.getScrollBarFadeDuration() shr 16), -21690844, false,
                  "", arrayOf<Class<*>>(Int::class.javaPrimitiveType!!))
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          decoded[index] = value
          index++
        }
        table = decoded
      }
      var chars = CharArray(length)
      // Copies length characters starting at offset; if offset + length exceeds the table size,
      // arraycopy throws IndexOutOfBoundsException.
      System.arraycopy(table, offset, chars, 0, length)
      if (bytes != null) {
        val mixed = CharArray(length)
        cursor.index = 0
        var previous = '\u0000'
        // Each output character is computed from the input character and the previous output
        // character, which starts at code 0, so positions are processed strictly in order.
        while (cursor.index < length) {
          // A flag byte of 1 picks the method cached under 633674664, and any other value picks
          // the one under 1521178345.
          if (bytes[cursor.index].toInt() == 1) {
            val step = cipherCounterA + 69
            cipherCounterB = step % 128
            val position = cursor.index
            val current = chars[cursor.index]
            val value = try {
              val args = arrayOf<Any?>(current.code, previous.code)
              var method = MethodLoader.getCached(633674664)
              if (method == null) {
                method = MethodLoader.load((View.MeasureSpec.getSize(0)
                    + 33872).toChar(), 109 - TextUtils.indexOf("", "", 0, 0), Color.alpha(0) + 47,
                    483860214, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            mixed[position] = value
          } else {
            val position = cursor.index
            val current = chars[cursor.index]
            val value = try {
              val args = arrayOf<Any?>(current.code, previous.code)
              var method = MethodLoader.getCached(1521178345)
              if (method == null) {
                method = MethodLoader.load((View.MeasureSpec.makeMeasureSpec(0,
                    0) + 33872).toChar(), 109 - TextUtils.indexOf("", ""),
                    View.MeasureSpec.getMode(0) + 47, 1673089975, false, "",
                    arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!))
              }
              (method as Method).invoke(null, *args) as Char
            } catch (e: Throwable) {
              throw e.cause ?: e
            }
            mixed[position] = value
          }
          previous = mixed[cursor.index]
          // The loop never changes cursor.index itself, so it relies on this call, which receives
          // the cursor, to advance it; it is the only step that can end the loop.
          try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodLoader.getCached(1282487727)
            if (method == null) {
              val first = (33872 - TextUtils.getOffsetBefore("", 0)).toChar()
              val second = 109 - Color.alpha(0)
              val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
              method = MethodLoader.load(first, second,
                  47 - (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1), 1969434865, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
        }
        chars = mixed
      }
      // Rotates left by rotation: with "abcde" and rotation 2, split is 3, copy[0..1] moves to
      // positions 3..4 and copy[2..4] to 0..2, giving "cdeab".
      if (rotation > 0) {
        val copy = CharArray(length)
        System.arraycopy(chars, 0, copy, 0, length)
        val split = length - rotation
        System.arraycopy(copy, 0, chars, split, rotation)
        System.arraycopy(copy, rotation, chars, 0, split)
      }
      if (reverse) {
        val reversed = CharArray(length)
        cursor.index = 0
        while (cursor.index < length) {
          // With cipherCounterB odd, step is even and the mirror branch runs: position i takes
          // chars[length - i - 1], so "abc" becomes "cba".
          val step = cipherCounterB + 69
          cipherCounterA = step % 128
          val next: Int
          if (step % 2 != 0) {
            reversed[cursor.index] = chars[length / cursor.index shl 0]
            next = cursor.index * 1
          } else {
            reversed[cursor.index] = chars[length - cursor.index - 1]
            next = cursor.index + 1
          }
          cursor.index = next
        }
        chars = reversed
      }
      if (shift > 0) {
        cursor.index = 0
        while (cursor.index < length) {
          val step = cipherCounterB + 41
          cipherCounterA = step % 128
          // Subtracts params[2], the same value as shift, from each code; 'd' (100) with shift 3
          // becomes 'a' (97), and a negative result wraps because toChar keeps only the low 16
          // bits.
          chars[cursor.index] = (chars[cursor.index].code - params[2]).toChar()
          cursor.index++
        }
      }
      out[0] = String(chars)
    }

    internal fun initCipherTable() {
      // Sets the table that decodeString maps through; init calls this before the first decode.
      cipherTable = charArrayOf()
    }

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload {
      // counterA starts at 0 and counterB at 1, and every assignment in this adapter sets one
      // counter from the other plus an odd number, which with % 128 keeps counterA even and
      // counterB odd; so step is odd (71 on the first call) and the branch is skipped.
      val step = counterA + 71
      counterB = step % 128
      if (step % 2 == 0) {
        readPayload(reader, customScalarAdapters)
        throw NullPointerException()
      }
      return readPayload(reader, customScalarAdapters)
    }

    fun writePayload(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload,
    ) {
      val step = counterB + 121
      counterA = step % 128
      // Decodes the field name again on each write, with the same arguments init used, then writes
      // the text value under it.
      val params = intArrayOf()
      val result = arrayOfNulls<Any>(1)
      decodeString(null, params, true, result)
      writer.name((result[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.text)
    }

    fun readPayload(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload {
      val step = counterA + 39
      counterB = step % 128
      var text: String? = null
      // With counterA even, step is odd, so this branch is skipped; the first call computes 0 + 39
      // = 39.
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      // If the field is absent, text stays null and the !! below throws NullPointerException.
      while (reader.selectName(responseNames) == 0) {
        text = StringAdapter.fromJson(reader, customScalarAdapters)
        val loopStep = counterB + 9
        counterA = loopStep % 128
      }

      return com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload(
        text = text!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.TextPayload,
    ) {
      val step = counterA + 115
      counterB = step % 128
      // The counter updates around this call keep the same parity as before.
      writePayload(writer, customScalarAdapters, value)
      val endStep = counterB + 71
      counterA = endStep % 128
    }
  }

  /**
   * Handles one string field like TextPayloadAdapter, but decodes its field name from a seed and a
   * 64-bit key instead of a character table.
   */
  public object LabelPayloadAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload> {
    // Counters driving the inserted branch predicates of the string decoder.
    private var cipherCounterA = 0
    private var cipherCounterB = 1
    private var initCounterA = 0
    // Counters driving the inserted branch predicates of the adapter methods.
    private var counterA = 0
    /**
     * Combined with a fixed constant to form the mask applied to every decoded value;
     * initCipherKey sets it before the first decode.
     */
    private var cipherKey = 0L
    private var counterB = 1
    private var initCounterB = 1

    @JvmField
    val responseNames: List<String>

    init {
      // Must run first because the masking step in decodeString reads cipherKey.
      initCipherKey()
      // The seed is a platform mask narrowed to a byte plus a fixed number; decodeString stores it
      // as the cursor's key.
      val seed = KeyEvent.getModifierMetaStateMask().toByte() + 34808
      val result = arrayOfNulls<Any>(1)
      decodeString("", seed, result)
      responseNames = listOf((result[0] as String).intern())
      val step = initCounterA + 85
      initCounterB = step % 128
      // initCounterA is 0, so step is 85 and the branch is skipped.
      if (step % 2 == 0) {
        2 / 0
      }
    }

    // Decodes an encoded string with the given seed into out[0].
    private fun decodeString(input: String, seed: Int, out: Array<Any?>) {
      // cipherCounterA starts at 0, and each assignment here adds an odd number between the two
      // counters, keeping cipherCounterA even and cipherCounterB odd; so step is odd (87 on the
      // first call) and decoding proceeds.
      val step = cipherCounterA + 87
      cipherCounterB = step % 128
      if (step % 2 == 0) {
        throw NullPointerException()
      }
      // The first pass turns each input character into a Long through a loaded method that also
      // receives the cursor holding the key, then masks it.
      val chars = input.toCharArray()
      val cursor = KeyCursor()
      cursor.key = seed
      val length = chars.size
      val values = LongArray(length)
      cursor.index = 0
      val startStep = cipherCounterB + 71
      cipherCounterA = startStep % 128
      while (cursor.index < chars.size) {
        val loopStep = cipherCounterB + 29
        cipherCounterA = loopStep % 128
        val position = cursor.index
        val current = chars[cursor.index]
        val value = try {
          val args = arrayOf<Any?>(current.code, cursor, cursor)
          var method = MethodLoader.getCached(-1745721093)
          if (method == null) {
            method = MethodLoader.load((33872 - KeyEvent.keyCodeFromString("")).toChar(),
                ExpandableListView.getPackedPositionChild(0L) + 110,
                (ViewConfiguration.getJumpTapTimeout() shr 16) + 47, -1361023579, false, "",
                arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args) as Long
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
        // The mask is the same for every position, so variation between positions comes only from
        // the loaded method and the cursor state.
        values[position] = value xor (cipherKey xor 0x2b98458f33ae170dL)
        // As in the other decoder, this call is the only thing that advances cursor.index, so the
        // loop depends on it to end.
        try {
          val args = arrayOf<Any?>(cursor, cursor)
          var method = MethodLoader.getCached(-1500466004)
          if (method == null) {
            val first = (33872 - Color.alpha(0)).toChar()
            val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
            val globalActionKeyTimeout = ViewConfiguration.getGlobalActionKeyTimeout()
            method = MethodLoader.load(first,
                (if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 109,
                48 - (if (globalActionKeyTimeout < 0L) -1 else if (globalActionKeyTimeout == 0L) 0 else 1),
                -1618824718, false, "", arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      val decoded = CharArray(length)
      // The second pass restarts the cursor and keeps only the low 16 bits of each value, since
      // toInt().toChar() truncates; for example 0x10041 becomes 'A'.
      cursor.index = 0
      val endStep = cipherCounterA + 55
      cipherCounterB = endStep % 128
      while (cursor.index < chars.size) {
        val loopStep = cipherCounterA + 119
        cipherCounterB = loopStep % 128
        // With cipherCounterA even, loopStep is odd, so the path after this if runs.
        if (loopStep % 2 == 0) {
          decoded[cursor.index] = values[cursor.index].toInt().toChar()
          try {
            val args = arrayOf<Any?>(cursor, cursor)
            var method = MethodLoader.getCached(-1500466004)
            if (method == null) {
              method = MethodLoader.load((TextUtils.lastIndexOf("", '0',
                  0) + 33873).toChar(), 109 - ExpandableListView.getPackedPositionGroup(0L),
                  View.MeasureSpec.getMode(0) + 47, -1618824718, false, "",
                  arrayOf<Class<*>>(Any::class.java, Any::class.java))
            }
            (method as Method).invoke(null, *args)
          } catch (e: Throwable) {
            throw e.cause ?: e
          }
          50 / 0
          continue
        }
        decoded[cursor.index] = values[cursor.index].toInt().toChar()
        try {
          val args = arrayOf<Any?>(cursor, cursor)
          var method = MethodLoader.getCached(-1500466004)
          if (method == null) {
            method = MethodLoader.load(((ViewConfiguration.getDoubleTapTimeout()
                shr 16) + 33872).toChar(), (ViewConfiguration.getLongPressTimeout() shr 16) + 109,
                Color.blue(0) + 47, -1618824718, false, "",
                arrayOf<Class<*>>(Any::class.java, Any::class.java))
          }
          (method as Method).invoke(null, *args)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      out[0] = String(decoded)
    }

    internal fun initCipherKey() {
      cipherKey = -842936649077878220L
    }

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload {
      // This adapter uses the same parity scheme: counterA stays even and counterB odd, so step is
      // odd (81 on the first call) and the result of readPayload is returned.
      val step = counterA + 81
      counterB = step % 128
      if (step % 2 == 0) {
        readPayload(reader, customScalarAdapters)
        throw NullPointerException()
      }
      return readPayload(reader, customScalarAdapters)
    }

    fun readPayload(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload {
      val step = counterB + 55
      counterA = step % 128
      // counterB is odd, so step is even and this branch is skipped; the first call computes 1 +
      // 55 = 56.
      if (step % 2 != 0) {
        13 / 0
      }
      val nextStep = counterB + 49
      counterA = nextStep % 128
      var label: String? = null
      // If the field is absent, label stays null and the !! below throws NullPointerException.
      while (reader.selectName(responseNames) == 0) {
        label = StringAdapter.fromJson(reader, customScalarAdapters)
      }

      return com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload(
        label = label!!
        )
    }

    fun writePayload(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload,
    ) {
      val step = counterB + 41
      counterA = step % 128
      val seed = TextUtils.indexOf("", "", 0, 0) + 34807
      val result = arrayOfNulls<Any>(1)
      // Decodes the field name on every write with this seed, then writes label under it.
      decodeString("", seed, result)
      writer.name((result[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, value.label)
      val endStep = counterB + 61
      counterA = endStep % 128
      // counterB is odd, so endStep is even and the write completes normally.
      if (endStep % 2 != 0) {
        throw NullPointerException()
      }
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      `value`: com.netflix.nfgsdk.internal.graphql.`data`.model.LabelPayload,
    ) {
      val step = counterB + 69
      counterA = step % 128
      writePayload(writer, customScalarAdapters, value)
      val endStep = counterA + 59
      counterB = endStep % 128
    }
  }

  /**
   * Reads two required fields, which may arrive in either order because each selectName index is
   * handled on its own; a later duplicate overwrites the earlier value.
   */
  public object SuggestedHandleAdapter : Adapter<com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestedHandle> {
    @JvmField
    val responseNames: List<String> = listOf(ResponseNameTable.lookupName(4207),
        StringTableAdapterD.lookupLabel(7070))

    public override fun fromJson(reader: JsonReader,
        customScalarAdapters: CustomScalarAdapters): com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestedHandle {
      var handle: String? = null
      var nextAvailableAfterMillis: Int? = null
      while (true) {
        // Index 0 of responseNames fills handle and index 1 the millisecond count; any other
        // result ends the loop.
        when (reader.selectName(responseNames)) {
          0 -> handle = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> nextAvailableAfterMillis = IntAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      // A missing field leaves its variable null, so its !! throws NullPointerException.
      return com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestedHandle(
        handle = handle!!,
        nextAvailableAfterMillis = nextAvailableAfterMillis!!
        )
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: com.netflix.nfgsdk.internal.graphql.`data`.model.SuggestedHandle,
    ) {
      // Writes both fields in a fixed order under literal names.
      writer.name("handle")
      StringAdapter.toJson(writer, customScalarAdapters, value.handle)
      writer.name("nextAvailableAfterMillis")
      IntAdapter.toJson(writer, customScalarAdapters, value.nextAvailableAfterMillis)
    }
  }
}
