/*
 * Converts the notifications-configuration query response between JSON and its model classes
 * through a group of Apollo adapters nested in one object. Reading starts at set, which passes the
 * nullable configuration object to diff. diff passes its config field to CompositeMetrics, which
 * reads __typename, rewinds, and fills whichever of the two fragment adapters, getMetric and
 * isValid, matches that type. getMetric in turn uses putMetric for the client part and equals for
 * the project part. Writing runs down the same chain through each adapter's writer method, while
 * isValid builds its single field name at run time with decode.
 */
package com.netflix.nfgsdk.internal.graphql.data.c

import android.graphics.Color
import android.media.AudioTrack
import android.text.AndroidCharacter
import android.util.TypedValue
import android.view.KeyEvent
import android.view.ViewConfiguration
import android.widget.ExpandableListView
import com.apollographql.apollo3.api.Adapter
import com.apollographql.apollo3.api.CustomScalarAdapters
import com.apollographql.apollo3.api.StringAdapter
import com.apollographql.apollo3.api.evaluate
import com.apollographql.apollo3.api.json.JsonReader
import com.apollographql.apollo3.api.json.JsonWriter
import com.apollographql.apollo3.api.nullable
import com.apollographql.apollo3.api.obj
import com.apollographql.apollo3.api.possibleTypes
import com.netflix.nfgsdk.internal.graphql.data.NotificationsConfigurationQuery as getScClkTck
import java.io.IOException
import java.lang.reflect.Method
import unnamed.DiffStrings
import unnamed.CompositeMetricStrings
import unnamed.StringTable4
import unnamed.IsValidStrings
import unnamed.SetIsValidStrings
import unnamed.PossibleTypeStrings
import unnamed.PutMetricStrings
import unnamed.StringTableAdapterA
import unnamed.StringTableAdapterC
import unnamed.StringTableAdapterD

public object shouldSample {

  /**
   * Handles the client part: three required string fields, indexed in the order of the putMetric
   * name list.
   */
  public object putMetric : Adapter<getScClkTck.ClientInfo> {
    @JvmField
    public val putMetric: List<String>

    /**
     * The list order is what matters: indexes 0, 1 and 2 must line up with the when branches in
     * diff, even though the second and third lookups run before the first.
     */
    init {
      val second = StringTableAdapterC.lookupLabel(6915)
      val third = StringTableAdapterA.lookupLabel(6916)
      putMetric = listOf(StringTableAdapterD.lookupLabel(6914), second, third)
    }

    /**
     * Loops while selectName gives a listed index and stores each string by that index, so a
     * repeated name overwrites the earlier value; any result other than 0, 1 or 2 ends the loop.
     */
    @Throws(IOException::class)
    public fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.ClientInfo {
      var first: String? = null
      var second: String? = null
      var third: String? = null

      while (true) {
        when (reader.selectName(putMetric)) {
          0 -> first = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> second = StringAdapter.fromJson(reader, customScalarAdapters)
          2 -> third = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // All three fields must have appeared; a missing one makes its !! throw a
      // NullPointerException instead of building a partial ClientInfo.
      return getScClkTck.ClientInfo(first!!, second!!, third!!)
    }

    /**
     * Callers reach this through an obj() wrapper, which opens and closes the JSON object, so diff
     * only walks the fields.
     */
    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.ClientInfo {
      return diff(reader, customScalarAdapters)
    }

    /**
     * Writes the three fields under literal names in a fixed order; the caller's obj() wrapper
     * supplies the enclosing object.
     */
    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.ClientInfo,
    ) {
      writer.name("currentApiKey")
      StringAdapter.toJson(writer, customScalarAdapters, value.currentApiKey)
      writer.name("mobileSdkAppId")
      StringAdapter.toJson(writer, customScalarAdapters, value.mobileSdkAppId)
      writer.name("androidPackageName")
      StringAdapter.toJson(writer, customScalarAdapters, value.androidPackageName)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.ClientInfo,
    ) {
      putMetric(writer, customScalarAdapters, value)
    }
  }

  /**
   * Top-level Data adapter with one nullable field.
   */
  public object set : Adapter<getScClkTck.Data> {
    @JvmField
    public val responseNames: List<String> = listOf(SetIsValidStrings.lookupLabel(6923))

    @Throws(IOException::class)
    public fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getScClkTck.Data {
      var metric: getScClkTck.NgpCurrentGameNotificationsConfiguration? = null

      // Only index 0 is read, and the first other result stops the loop. If the key never appears,
      // metric stays null and Data is built with null.
      while (reader.selectName(responseNames) == 0) {
        // obj() reads the nested object, and nullable() lets a JSON null through as a null model
        // value.
        metric = shouldSample.diff.obj().nullable().fromJson(reader, customScalarAdapters)
      }
      return getScClkTck.Data(metric)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.Data {
      return diff(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    public fun set(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.Data,
    ) {
      // The key is always written, with a null value when the configuration is absent.
      writer.name("ngpCurrentGameNotificationsConfiguration")
      shouldSample.diff.obj().nullable().toJson(writer, customScalarAdapters, value.ngpCurrentGameNotificationsConfiguration)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.Data,
    ) {
      set(writer, customScalarAdapters, value)
    }
  }

  /**
   * Adapter for the polymorphic config: __typename decides which fragment fields are filled, and
   * both stay null when the type matches neither set.
   */
  public object CompositeMetrics : Adapter<getScClkTck.FirebaseConfig> {
    @JvmField
    public val diff: List<String> = listOf(PossibleTypeStrings.lookupLabel(6510))

    /**
     * Writes __typename and then the fields of each non-null fragment into the same object, so
     * fragment fields sit flat beside the type name rather than nested under it.
     */
    @Throws(IOException::class)
    public fun CompositeMetrics(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.FirebaseConfig,
    ) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPMessaging_FirebaseConfig?.let { shouldSample.getMetric.diff(writer, customScalarAdapters, it) }
      value.onNGPMessaging_FirebaseConfigNotFoundError?.let { shouldSample.isValid.putMetric(writer, customScalarAdapters, it) }
    }

    @Throws(IOException::class)
    public fun diff(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): getScClkTck.FirebaseConfig {
      var typename: String? = null

      // Reads only the type name here and stops at the first selectName result other than 0.
      while (reader.selectName(diff) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // Without a type name no fragment can be chosen, so the read fails here rather than
      // returning a config with both fragments null.
      if (typename == null) {
        throw IllegalStateException("__typename was not found")
      }

      // Each fragment is read again from the start of the object.
      reader.rewind()
      // The first fragment is built only when the type name is in its possible-type set, checked
      // against the operation variables; otherwise the field stays null.
      val valid: getScClkTck.OnNGPMessaging_FirebaseConfig? =
        if (possibleTypes(StringTable4.decodeString2(6920)).evaluate(customScalarAdapters.variables(), typename)) {
          shouldSample.getMetric.set(reader, customScalarAdapters)
        } else {
          null
        }

      // Rewinds again because the first fragment read, if it ran, has consumed the object's
      // fields.
      reader.rewind()
      // This check is independent of the first one, so its result does not depend on whether the
      // first fragment was built.
      val metrics: getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError? =
        if (possibleTypes(PutMetricStrings.lookupLabel(6921)).evaluate(customScalarAdapters.variables(), typename)) {
          shouldSample.isValid.CompositeMetrics(reader, customScalarAdapters)
        } else {
          null
        }

      return getScClkTck.FirebaseConfig(typename, valid, metrics)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.FirebaseConfig {
      return diff(reader, customScalarAdapters)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.FirebaseConfig,
    ) {
      CompositeMetrics(writer, customScalarAdapters, value)
    }
  }

  /**
   * Adapter for the configuration object, which holds one nullable config field.
   */
  public object diff : Adapter<getScClkTck.NgpCurrentGameNotificationsConfiguration> {
    @JvmField
    public val putMetric: List<String> = listOf(DiffStrings.decodeString2(6922))

    @Throws(IOException::class)
    public fun diff(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.NgpCurrentGameNotificationsConfiguration,
    ) {
      writer.name("firebaseConfig")
      // obj(true) buffers the nested object, which CompositeMetrics needs for its rewind calls to
      // re-read the fields.
      shouldSample.CompositeMetrics.obj(true).nullable().toJson(writer, customScalarAdapters,
          value.firebaseConfig)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.NgpCurrentGameNotificationsConfiguration {
      return putMetric(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    public fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.NgpCurrentGameNotificationsConfiguration {
      var set: getScClkTck.FirebaseConfig? = null

      // Uses the same single-name loop as set: index 0 reads the config, any other result ends the
      // loop, and an absent key leaves the config null.
      while (reader.selectName(putMetric) == 0) {
        set = shouldSample.CompositeMetrics.obj(true).nullable().fromJson(reader, customScalarAdapters)
      }
      return getScClkTck.NgpCurrentGameNotificationsConfiguration(set)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.NgpCurrentGameNotificationsConfiguration,
    ) {
      diff(writer, customScalarAdapters, value)
    }
  }

  /**
   * Fragment adapter for the found-config case, with two required nested objects: client info and
   * project info.
   */
  public object getMetric : Adapter<getScClkTck.OnNGPMessaging_FirebaseConfig> {
    @JvmField
    public val responseNames: List<String> = listOf(StringTable4.lookupLabel(5196),
        IsValidStrings.decodeString2(6919))

    @Throws(IOException::class)
    public fun diff(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.OnNGPMessaging_FirebaseConfig,
    ) {
      // Both parts are written as nested objects under literal keys; unlike the parent's
      // fragments, they are not flattened.
      writer.name("clientInfo")
      shouldSample.putMetric.obj().toJson(writer, customScalarAdapters, value.clientInfo)
      writer.name("projectInfo")
      shouldSample.equals.obj().toJson(writer, customScalarAdapters, value.projectInfo)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.OnNGPMessaging_FirebaseConfig {
      return set(reader, customScalarAdapters)
    }

    /**
     * Called by CompositeMetrics after a rewind, so it scans the parent object from its start and
     * picks out only its own two keys.
     */
    @Throws(IOException::class)
    public fun set(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.OnNGPMessaging_FirebaseConfig {
      var metrics: getScClkTck.ClientInfo? = null
      var valid: getScClkTck.ProjectInfo? = null

      while (true) {
        when (reader.selectName(responseNames)) {
          0 -> metrics = shouldSample.putMetric.obj().fromJson(reader, customScalarAdapters)
          1 -> valid = shouldSample.equals.obj().fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both nested objects are required; if either key was missing, its !! throws.
      return getScClkTck.OnNGPMessaging_FirebaseConfig(metrics!!, valid!!)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.OnNGPMessaging_FirebaseConfig,
    ) {
      diff(writer, customScalarAdapters, value)
    }
  }

  /**
   * Fragment adapter for the not-found case, carrying one required message string whose field name
   * comes from decode rather than a lookup call.
   */
  public object isValid : Adapter<getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError> {
    private var decodeCounter = 0
    private var decodeSeed = 1
    /**
     * The width character: decode maps it through a reflected method, and the mapped code serves
     * as row length and modulus in its index arithmetic.
     */
    private var CompositeMetrics = '\u0000'
    private var readCounter = 0
    /**
     * Substitution table read by decode; it is set only by CompositeMetrics().
     */
    private var getMetric: CharArray? = null
    private var isValid = 1
    private var toString = 1
    private var setIsValid = 0

    @JvmField
    public val diff: List<String>

    init {
      // Must run before decode, which reads the table and width character set here.
      CompositeMetrics()
      val scrollFriction = ViewConfiguration.getScrollFriction()
      // Length is the sign of the scroll friction plus 6; for example, a positive friction gives 1
      // + 6 = 7.
      val length = (if (scrollFriction > 0.0f) 1 else if (scrollFriction == 0.0f) 0 else -1) + 6
      val complexToFraction = TypedValue.complexToFraction(0, 0.0f, 0.0f)
      val key = ((if (complexToFraction > 0.0f) 1 else if (complexToFraction == 0.0f) 0 else -1) + 46).toByte()
      val out = arrayOfNulls<Any>(1)
      decode(length, "", key, out)
      // The decoded name is interned and becomes the only entry in diff, the list the reader
      // method matches against.
      diff = listOf((out[0] as String).intern())
      val counter = isValid + 51
      setIsValid = counter % 128
      if (counter % 2 != 0) {
        throw NullPointerException()
      }
    }

    // Sets up the substitution table and key used by decode.
    fun CompositeMetrics() {
      getMetric = charArrayOf()
      CompositeMetrics = '\ueb74'
    }

    // Rebuilds an obfuscated string of the given length and stores it in out[0].
    private fun decode(length: Int, encoded: String?, key: Byte, out: Array<Any?>) {
      val input = encoded?.toCharArray()
      // state is passed to the reflected helpers as an argument. Its set, diff, setIsValid and
      // isValid values are read in this method, which changes only setIsValid and isValid, in the
      // same-row case.
      val state = com.cipher.state.equals()
      var table = getMetric
      // When a table exists, each entry is mapped through a reflected method into a new array, so
      // the getMetric field itself is left unchanged.
      if (table != null) {
        val size = table.size
        val mapped = CharArray(size)
        for (index in 0 until size) {
          val c = table[index]
          val mappedChar = try {
            val args = arrayOf<Any?>(c.code)
            // The method is first looked up by a numeric id and is built from the long argument
            // list only when that lookup returns null.
            var method = com.netflix.mediaclient.reflection.equals.diff(-945028209)
            if (method == null) {
              method = com.netflix.mediaclient.reflection.equals.diff((Color.argb(0, 0, 0, 0) + 33872).toChar(),
                  109 - (ViewConfiguration.getLongPressTimeout() shr 16),
                  46 - KeyEvent.getModifierMetaStateMask().toByte(), -21100847, false, "",
                  arrayOf<Class<*>>(Int::class.java))
            }
            (method as Method).invoke(null, *args) as Char
          } catch (e: Throwable) {
            // Rethrows the wrapped cause when one exists, so callers see the helper's own error
            // rather than reflection's wrapper.
            throw e.cause ?: e
          }
          mapped[index] = mappedChar
        }
        table = mapped
      }

      val c = CompositeMetrics
      // Maps the width character the same way as the table entries; charValue.code is the width
      // used below.
      val charValue = try {
        val args = arrayOf<Any?>(c.code)
        val method = com.netflix.mediaclient.reflection.equals.diff(-945028209)
        ((method ?: com.netflix.mediaclient.reflection.equals.diff(
            ((ViewConfiguration.getPressedStateDuration() shr 16) + 33872).toChar(),
            109 - (ViewConfiguration.getPressedStateDuration() shr 16),
            (ViewConfiguration.getJumpTapTimeout() shr 16) + 47, -21100847, false, "",
            arrayOf<Class<*>>(Int::class.java))) as Method).invoke(null, *args) as Char
      } catch (e: Throwable) {
        throw e.cause ?: e
      }

      val result = CharArray(length)
      val limit: Int
      // An odd length leaves one char without a partner. It is decoded alone by subtracting the
      // key, and the pair loop stops before it. Example: length 7 gives limit 6, so the pairs are
      // 0-1, 2-3 and 4-5, and index 6 is handled alone.
      if (length % 2 != 0) {
        limit = length - 1
        result[limit] = (input!![limit].code - key).toChar()
      } else {
        limit = length
      }

      if (limit > 1) {
        state.CompositeMetrics = 0
        // Walks two chars at a time; because limit is even, index + 1 always stays below limit.
        while (state.CompositeMetrics < limit) {
          state.putMetric = input!![state.CompositeMetrics]
          state.getMetric = input[state.CompositeMetrics + 1]
          // An equal pair skips the table, and each char is shifted down by key.
          if (state.putMetric == state.getMetric) {
            result[state.CompositeMetrics] = (state.putMetric.code - key).toChar()
            result[state.CompositeMetrics + 1] = (state.getMetric.code - key).toChar()
          } else {
            val selected = try {
              val args = arrayOf<Any?>(state, state, charValue.code, state, state, charValue.code, state, state,
                  charValue.code, state, state, charValue.code, state)
              var method = com.netflix.mediaclient.reflection.equals.diff(-960126459)
              if (method == null) {
                val seedChar = (33872 - ExpandableListView.getPackedPositionType(0L)).toChar()
                val minVolume = AudioTrack.getMinVolume()
                val packedPositionForChild = ExpandableListView.getPackedPositionForChild(0, 0)
                method = com.netflix.mediaclient.reflection.equals.diff(seedChar,
                    109 - (if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1),
                    packedPositionForChild.compareTo(0L) + 48, -2644133, false, "",
                    arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Any::class.java,
                        Any::class.java, Int::class.java, Any::class.java, Any::class.java, Int::class.java,
                        Any::class.java, Any::class.java, Int::class.java, Any::class.java))
              }
              (method as Method).invoke(null, *args) as Int
            } catch (e: Throwable) {
              throw e.cause ?: e
            }

            // For unequal pairs, one of three cases is chosen. If the helper's result equals
            // isValid, the first index comes from a second helper. If the two rows are equal, both
            // columns step back by one. Otherwise the columns are swapped across the two rows.
            if (selected == state.isValid) {
              val tableIndex = try {
                val args = arrayOf<Any?>(state, state, charValue.code, charValue.code, state, state,
                    charValue.code, charValue.code, state, charValue.code, state)
                var method = com.netflix.mediaclient.reflection.equals.diff(-1000420143)
                if (method == null) {
                  val zoomControlsTimeout = ViewConfiguration.getZoomControlsTimeout()
                  method = com.netflix.mediaclient.reflection.equals.diff(
                      (zoomControlsTimeout.compareTo(0L) + 33871).toChar(),
                      108 - KeyEvent.getModifierMetaStateMask().toByte(),
                      (KeyEvent.getMaxKeyCode() shr 16) + 47, -45299313, false, "",
                      arrayOf<Class<*>>(Any::class.java, Any::class.java, Int::class.java, Int::class.java,
                          Any::class.java, Any::class.java, Int::class.java, Int::class.java, Any::class.java,
                          Int::class.java, Any::class.java))
                }
                (method as Method).invoke(null, *args) as Int
              } catch (e: Throwable) {
                throw e.cause ?: e
              }
              // The second index uses the row-major formula row * width + column.
              val secondIndex = state.diff * charValue.code + state.isValid
              result[state.CompositeMetrics] = table!![tableIndex]
              result[state.CompositeMetrics + 1] = table[secondIndex]
            } else if (state.set == state.diff) {
              val counter = decodeSeed + 59
              decodeCounter = counter % 128
              val parity = counter % 2
              // Adding width - 1 before the modulus steps back one column without going negative.
              // Example: with width 5 and column 0, (0 + 4) % 5 gives 4.
              state.setIsValid = (state.setIsValid + charValue.code - 1) % charValue.code
              state.isValid = (state.isValid + charValue.code - 1) % charValue.code
              val firstIndex = state.set * charValue.code + state.setIsValid
              val secondIndex = state.diff * charValue.code + state.isValid
              result[state.CompositeMetrics] = table!![firstIndex]
              result[state.CompositeMetrics + 1] = table[secondIndex]
            } else {
              // Each char takes the other char's column on its own row, so first uses row set with
              // column isValid, and second uses row diff with column setIsValid.
              val firstIndex = state.set * charValue.code + state.isValid
              val secondIndex = state.diff * charValue.code + state.setIsValid
              result[state.CompositeMetrics] = table!![firstIndex]
              result[state.CompositeMetrics + 1] = table[secondIndex]
              val counter = decodeSeed + 3
              decodeCounter = counter % 128
              val parity = counter % 2
            }
          }
          // Moves to the next pair.
          state.CompositeMetrics += 2
        }
      }

      // Every char, including a lone odd one, gets a final xor with the same constant before the
      // string is built.
      for (index in 0 until length) {
        result[index] = (result[index].code xor 0x359a).toChar()
      }
      // The result goes back through out[0], because the method returns nothing.
      out[0] = String(result)
    }

    /**
     * Reads the single message field: only index 0 is taken, and any other result ends the loop.
     */
    public fun CompositeMetrics(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError {
      val counter = readCounter + 125
      toString = counter % 128
      val parity = counter % 2
      var value: String? = null

      while (reader.selectName(diff) == 0) {
        val loopCounter = readCounter + 77
        toString = loopCounter % 128
        val loopParity = loopCounter % 2
        value = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      // message is required, so a missing key makes the !! throw.
      return getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError(value!!)
    }

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError {
      val counter = toString + 87
      readCounter = counter % 128
      if (counter % 2 != 0) {
        CompositeMetrics(reader, customScalarAdapters)
        throw NullPointerException()
      }
      // The normal path delegates to the reader method above.
      return CompositeMetrics(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError,
    ) {
      val counter = toString + 19
      readCounter = counter % 128
      val parity = counter % 2
      // The field name is decoded again on every write rather than taken from diff. getMirror('0')
      // returns '0' (code 48), giving length 7, and Color.green(0) is 0, giving key 46.
      val length = 55 - AndroidCharacter.getMirror('0').code
      val key = (Color.green(0) + 46).toByte()
      val out = arrayOfNulls<Any>(1)
      decode(length, "", key, out)
      // Interned like the read-side name, so both sides use the same string instance for equal
      // text.
      writer.name((out[0] as String).intern())
      // The message value is written as a plain string under the decoded name.
      StringAdapter.toJson(writer, customScalarAdapters, value.message)
      val endCounter = readCounter + 35
      toString = endCounter % 128
      val endParity = endCounter % 2
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.OnNGPMessaging_FirebaseConfigNotFoundError,
    ) {
      val counter = readCounter + 59
      toString = counter % 128
      val parity = counter % 2
      // The counter updates around this call only change toString and readCounter and have no
      // effect on what is written.
      putMetric(writer, customScalarAdapters, value)
      val endCounter = toString + 85
      readCounter = endCounter % 128
      if (endCounter % 2 == 0) {
        return
      }
      val quotient = 69 / 0
    }
  }

  /**
   * Project part adapter: two required strings read and written with the same pattern as the
   * client adapter.
   */
  public object equals : Adapter<getScClkTck.ProjectInfo> {
    @JvmField
    public val CompositeMetrics: List<String> = listOf(DiffStrings.decodeString2(6917),
        CompositeMetricStrings.decodeString2(6918))

    public override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.ProjectInfo {
      return putMetric(reader, customScalarAdapters)
    }

    @Throws(IOException::class)
    public fun putMetric(reader: JsonReader, customScalarAdapters: CustomScalarAdapters):
        getScClkTck.ProjectInfo {
      var first: String? = null
      var second: String? = null

      while (true) {
        // Index 0 and 1 follow the order of the CompositeMetrics name list; any other result ends
        // the loop.
        when (reader.selectName(CompositeMetrics)) {
          0 -> first = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> second = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }
      // Both strings are required; if either key was missing, its !! throws.
      return getScClkTck.ProjectInfo(first!!, second!!)
    }

    @Throws(IOException::class)
    public fun putMetric(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.ProjectInfo,
    ) {
      // Literal names are written in a fixed order, independent of the read-side name list.
      writer.name("projectId")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectId)
      writer.name("projectNumber")
      StringAdapter.toJson(writer, customScalarAdapters, value.projectNumber)
    }

    public override fun toJson(
      writer: JsonWriter,
      customScalarAdapters: CustomScalarAdapters,
      value: getScClkTck.ProjectInfo,
    ) {
      putMetric(writer, customScalarAdapters, value)
    }
  }
}
