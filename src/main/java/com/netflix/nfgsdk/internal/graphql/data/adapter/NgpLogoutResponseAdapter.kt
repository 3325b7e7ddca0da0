/*
 * Converts the logout mutation's response between JSON and model objects with Apollo adapters.
 * Data reads the top-level field and hands its object to NgpLogout. NgpLogout reads __typename
 * first, rewinds the reader, and then runs each fragment adapter (OnResult, OnReason) whose
 * possible types match that typename. OnResult builds its second field name at class
 * initialization by running a char-by-char transform. That transform uses cipherKey, so initKey
 * must run first. OnResult's methods also step a set of shared counters on every call.
 */
package com.netflix.nfgsdk.internal.graphql.data.adapter

import android.media.AudioTrack
import android.os.Process
import android.text.AndroidCharacter
import android.text.TextUtils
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
import com.cipher.runtime.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.NgpLogoutMutation
import java.lang.reflect.Method
import unnamed.StringTable1
import unnamed.StringTable7
import unnamed.StringTable9
import unnamed.StringTableAdapterA

object NgpLogoutResponseAdapter {

  object Data : Adapter<Any> {

    @JvmField
    val RESPONSE_NAMES = listOf(StringTable1.lookup(6814))

    /**
     * obj(true) wraps NgpLogout in a buffering adapter, which lets NgpLogout.deserialize rewind
     * the reader. A null ngpLogout is written through nullable().
     */
    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.Data) {
      writer.name("ngpLogout")
      NgpLogout.obj(true).nullable().toJson(writer, customScalarAdapters, value.ngpLogout)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      return deserialize(reader, customScalarAdapters)
    }

    fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.Data {
      var ngpLogout: NgpLogoutMutation.NgpLogout? = null
      // The loop ends as soon as selectName returns anything other than 0. If the field repeats,
      // the last value wins; if it is absent, ngpLogout stays null.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        ngpLogout = NgpLogout.obj(true).nullable().fromJson(reader, customScalarAdapters) as NgpLogoutMutation.NgpLogout?
      }
      return NgpLogoutMutation.Data(ngpLogout)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      serialize(writer, customScalarAdapters, value as NgpLogoutMutation.Data)
    }
  }

  object NgpLogout : Adapter<Any> {

    @JvmField
    val RESPONSE_NAMES = listOf(StringTable7.decode(6510))

    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.NgpLogout) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      value.onNGPLogoutSuccess?.let {
        OnResult.serialize(writer, customScalarAdapters, it)
      }
      value.onNGPLogoutFailure?.let {
        OnReason.serialize(writer, customScalarAdapters, it)
      }
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      return deserialize(reader, customScalarAdapters)
    }

    fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.NgpLogout {
      var typename: String? = null
      // __typename must be read before any fragment can be chosen, so a missing typename fails
      // with IllegalStateException.
      while (reader.selectName(RESPONSE_NAMES) == 0) {
        typename = StringAdapter.fromJson(reader, customScalarAdapters)
      }
      check(typename != null) {
        "__typename was not found"
      }
      // Rewinding lets each fragment adapter read the object from its start, including __typename.
      reader.rewind()
      val onResult = if (possibleTypes(StringTableAdapterA.lookup(6812)).evaluate(customScalarAdapters.variables(), typename)) {
        OnResult.deserialize(reader, customScalarAdapters)
      } else {
        null
      }
      reader.rewind()
      // Each fragment is tested on its own, so a typename matched by both type lists fills both
      // onResult and onReason.
      val onReason = if (possibleTypes(StringTable9.lookup(6813)).evaluate(customScalarAdapters.variables(), typename)) {
        OnReason.deserialize(reader, customScalarAdapters)
      } else {
        null
      }
      return NgpLogoutMutation.NgpLogout(typename, onResult, onReason)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      serialize(writer, customScalarAdapters, value as NgpLogoutMutation.NgpLogout)
    }
  }

  object OnReason : Adapter<Any> {

    @JvmField
    val RESPONSE_NAMES = listOf(StringTable1.decode(6510), StringTable9.decode(4372))

    fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutFailure {
      var typename: String? = null
      var reason: String? = null

      // Both fields are required: if either is missing, the !! below throws NullPointerException.
      while (true) {
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> reason = StringAdapter.fromJson(reader, customScalarAdapters)
          else -> break
        }
      }

      return NgpLogoutMutation.OnNGPLogoutFailure(typename!!, reason!!)
    }

    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: NgpLogoutMutation.OnNGPLogoutFailure) {
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, value.__typename)
      writer.name("reason")
      StringAdapter.toJson(writer, customScalarAdapters, value.reason)
    }

    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      return deserialize(reader, customScalarAdapters)
    }

    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      serialize(writer, customScalarAdapters, value as NgpLogoutMutation.OnNGPLogoutFailure)
    }
  }

  object OnResult : Adapter<Any> {

    // Counters for the string decoder and the control flow; their parity keeps the throwing branches unreached.
    private var decodeState = 0
    private var decodeSeed = 1
    /**
     * Stays 0 until initKey runs; decodeString XORs it with a constant before preparing its
     * buffer.
     */
    private var cipherKey = 0L
    private var flowCounter = 0
    private var flowState = 1
    private var initSeed = 1
    private var initState = 0

    @JvmField
    val RESPONSE_NAMES: List<String>

    /**
     * initKey must come before decodeString, because the decoded name depends on cipherKey.
     */
    init {
      initKey()
      val typenameField = StringTableAdapterA.decode(6510)
      val minVolume = AudioTrack.getMinVolume()
      // Reduces the platform's minimum volume to its sign (-1, 0 or 1), which becomes the decode
      // offset. A 0.0f minimum gives offset 0.
      val volumeSign = if (minVolume > 0.0f) 1 else if (minVolume == 0.0f) 0 else -1
      val decoded = arrayOfNulls<Any>(1)
      decodeString("", volumeSign, decoded)
      // Index 0 is the typename and index 1 is the decoded name; deserialize's when branches rely
      // on this order.
      RESPONSE_NAMES = listOf(typenameField, (decoded[0] as String).intern())
      // initSeed starts at 1, so step is 34; 34 is even, initState becomes 34 and nothing is
      // thrown.
      val step = initSeed + 33
      initState = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
    }

    // Decodes a protected string; each character is transformed by a reflectively resolved method.
    private fun decodeString(source: String?, offset: Int, out: Array<Any?>) {
      val step = decodeSeed + 73
      decodeState = step % 128
      val chars = source?.toCharArray()
      val state = CipherState()
      val buffer = CipherState.prepare(cipherKey xor 0x2ea122dbb1c20120L, chars, offset)
      state.index = 4
      while (state.index < buffer.size) {
        val loopStep = decodeSeed + 61
        decodeState = loopStep % 128
        // The first payload char, at index 4, gets position 0.
        state.position = state.index - 4
        val target = state.index
        val mixed = (buffer[state.index].code xor buffer[state.index % 4].code).toLong()
        val position = state.position.toLong()
        val key = cipherKey
        try {
          // When the cache has no entry, the method is loaded with arguments built partly from
          // platform calls, then cast and invoked statically.
          var method = MethodCache.get(-1356854075)
          if (method == null) {
            val cpuTime = Process.getElapsedCpuTime()
            method = MethodCache.load(
              ((if (cpuTime < 0L) -1 else if (cpuTime == 0L) 0 else 1) + 33871).toChar(),
              (ViewConfiguration.getKeyRepeatTimeout() shr 16) + 109,
              47 - TextUtils.getOffsetAfter("", 0),
              -1775105637,
              false,
              "",
              arrayOf<Class<*>>(java.lang.Long.TYPE, java.lang.Long.TYPE, java.lang.Long.TYPE)
            )
          }
          buffer[target] = (method as Method).invoke(null, mixed, position, key) as Char
        } catch (e: Throwable) {
          // Method.invoke wraps failures in InvocationTargetException; rethrowing the cause lets
          // the original exception propagate.
          throw e.cause ?: e
        }
        try {
          var method = MethodCache.get(-1558966080)
          if (method == null) {
            method = MethodCache.load(
              ((ViewConfiguration.getTapTimeout() shr 16) + 33872).toChar(),
              (KeyEvent.getMaxKeyCode() shr 16) + 109,
              46 - ExpandableListView.getPackedPositionChild(0L),
              -1710877282,
              false,
              "",
              arrayOf<Class<*>>(Any::class.java, Any::class.java)
            )
          }
          (method as Method).invoke(null, state, state)
        } catch (e: Throwable) {
          throw e.cause ?: e
        }
      }
      // Drops the four mask chars, so the result holds only the transformed payload.
      out[0] = String(buffer, 4, buffer.size - 4)
    }

    private fun initKey() {
      cipherKey = 3879865613349832496L
    }

    /**
     * On a first call, flowCounter is 0, so step is 89 (odd) and flowState becomes 89. deserialize
     * then sets flowCounter to 14, so next is 105 (odd) and the result is returned.
     */
    override fun fromJson(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): Any {
      val step = flowCounter + 89
      flowState = step % 128
      if (step % 2 == 0) {
        deserialize(reader, customScalarAdapters)
        throw NullPointerException()
      }
      val result = deserialize(reader, customScalarAdapters)
      val next = flowCounter + 91
      flowState = next % 128
      if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
      return result
    }

    fun serialize(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, onResult: NgpLogoutMutation.OnNGPLogoutSuccess) {
      val step = flowCounter + 79
      flowState = step % 128
      writer.name("__typename")
      StringAdapter.toJson(writer, customScalarAdapters, onResult.__typename)
      // getMirror returns '0' unchanged, so the offset is 0, the same offset init uses for a 0.0f
      // minimum volume. The field name therefore matches RESPONSE_NAMES[1] in that case.
      val offset = AndroidCharacter.getMirror('0').code - 48
      val decoded = arrayOfNulls<Any>(1)
      decodeString("", offset, decoded)
      writer.name((decoded[0] as String).intern())
      StringAdapter.toJson(writer, customScalarAdapters, onResult.message)
      val next = flowCounter + 125
      flowState = next % 128
      if (next % 2 == 0) {
        throw ArithmeticException("/ by zero")
      }
    }

    /**
     * With flowState at 89, step is 148 (even), so no throw. flowCounter ends at (89 + 53) % 128 =
     * 14.
     */
    fun deserialize(reader: JsonReader, customScalarAdapters: CustomScalarAdapters): NgpLogoutMutation.OnNGPLogoutSuccess {
      val step = flowState + 59
      flowCounter = step % 128
      if (step % 2 != 0) {
        throw NullPointerException()
      }
      val next = flowState + 53
      flowCounter = next % 128
      var typename: String? = null
      var value: String? = null

      while (true) {
        // Reading stops at the first name that is not in RESPONSE_NAMES. Both values are required,
        // and a missing one throws NullPointerException via !!.
        when (reader.selectName(RESPONSE_NAMES)) {
          0 -> typename = StringAdapter.fromJson(reader, customScalarAdapters)
          1 -> {
            value = StringAdapter.fromJson(reader, customScalarAdapters)
            val count = flowCounter + 119
            flowState = count % 128
          }
          else -> return NgpLogoutMutation.OnNGPLogoutSuccess(typename!!, value!!)
        }
      }
    }

    /**
     * The counters advance around the cast and serialize, and toJson has no parity check of its
     * own.
     */
    override fun toJson(writer: JsonWriter, customScalarAdapters: CustomScalarAdapters, value: Any) {
      val step = flowState + 9
      flowCounter = step % 128
      serialize(writer, customScalarAdapters, value as NgpLogoutMutation.OnNGPLogoutSuccess)
      val next = flowCounter + 31
      flowState = next % 128
    }
  }
}
