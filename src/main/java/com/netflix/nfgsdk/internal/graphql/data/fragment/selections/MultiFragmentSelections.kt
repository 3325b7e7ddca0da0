/*
 * Builds a fixed Apollo GraphQL selection tree at object initialization, in the same leaf-to-root
 * way as its sibling, and exposes the root through getSelections. One field name is not read from
 * a string table but produced at init by decrypt. For each character, decrypt asks a CipherState
 * and four methods, looked up through MethodCache and called by reflection, for indexes and mixed
 * values. The output character is that mix XORed with the key fields that initKeys sets. Kotlin
 * object initializers run in textual order, so initKeys must run before the block that calls
 * decrypt.
 */
package com.netflix.nfgsdk.internal.graphql.data.fragment.selections

import android.graphics.Color
import android.media.AudioTrack
import android.os.Process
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
import com.cipher.state.CipherState
import com.netflix.mediaclient.reflect.MethodCache
import com.netflix.nfgsdk.internal.graphql.data.type.InterfaceProxyHelper
import com.netflix.nfgsdk.internal.graphql.data.type.LeaderboardsApi
import com.netflix.nfgsdk.internal.graphql.data.type.PublicIdentityType as NestedObjectType
import com.netflix.nfgsdk.internal.graphql.data.type.PushCredentialsRequested
import com.netflix.nfgsdk.internal.graphql.data.type.StatsDatabase
import com.netflix.nfgsdk.internal.graphql.data.type.GraphQLString as StringScalar
import java.lang.reflect.Method
import unnamed.StringTable1
import unnamed.StringTable2
import unnamed.StringTable7
import unnamed.StringTable8
import unnamed.StringTableAdapterB
import unnamed.StringTableAdapterD
import unnamed.StringTableAdapterE
import unnamed.StringTableAdapterF

object MultiFragmentSelections {
    // XOR mask applied to the key fields in decrypt().
    private const val KEY_MASK = -0x513e4d69d05202b4L

    /**
     * These fields hold zero until initKeys runs; decrypt combines all three into every output
     * character.
     */
    private var keyLong = 0L
    private var keyInt = 0
    private var keyChar = '\u0000'

    /**
     * This has to stay the first init block, because secondFragmentSelections calls decrypt. If it
     * moved below that block, decrypt would XOR with zero keys and produce a different name.
     */
    init {
        initKeys()
    }

    private val innerFieldSelections: List<CompiledSelection>

    init {
        val type = StringScalar.type
        innerFieldSelections = listOf(CompiledField.Builder(StringTable1.decodeString1(842), type).build())
    }

    private val nestedObjectSelections: List<CompiledSelection>

    init {
        val type = LeaderboardsApi.type
        // The single-field list above becomes this object field's sub-selection.
        nestedObjectSelections = listOf(CompiledField.Builder(StringTable8.decodeString3(4207), type).selections(
            innerFieldSelections).build())
    }

    private val firstFragmentSelections: List<CompiledSelection>

    init {
        val type = StatsDatabase.type.notNull()
        firstFragmentSelections = listOf(CompiledField.Builder(StringTableAdapterF.decodeString4(1261), type).build())
    }

    private val secondFragmentSelections: List<CompiledSelection>

    init {
        // A one-slot array serves as an out-parameter; decrypt always writes index 0 after its
        // loop, so the cast below only fails if decrypt throws first.
        val decrypted = arrayOfNulls<Any>(1)
        decrypt("\u09d2\u35d1\ucbd0\ubd93", Color.alpha(0).toChar(), "\ua288\u2e47\u263d\u4fd0",
            "\ub3cf\ud45c\u3efc\u6bc0\u5086\ufff6\u70dc",
            (ViewConfiguration.getMaximumFlingVelocity() shr 16) - 801779447, decrypted)
        // intern returns the pooled instance of the decrypted name, so equal field names share one
        // String object.
        val name = (decrypted[0] as String).intern()
        val type = StringScalar.type.notNull()
        secondFragmentSelections = listOf(CompiledField.Builder(name, type).build())
    }

    private val fragmentSelections: List<CompiledSelection>

    init {
        val selections = arrayOfNulls<CompiledSelection>(3)
        val type = StringScalar.type.notNull()
        selections[0] = CompiledField.Builder(StringTable2.decodeString2(6510), type).build()
        // Both fragments use their name as both type condition and sole possible type, so each
        // applies only to that one concrete type.
        selections[1] = CompiledFragment.Builder(StringTableAdapterE.decodeString7(10736), listOf(StringTableAdapterE.decodeString7(10736))).selections(firstFragmentSelections).build()
        selections[2] = CompiledFragment.Builder(StringTable8.decodeString2(10737), listOf(StringTable8.decodeString2(10737))).selections(secondFragmentSelections).build()
        fragmentSelections = listOf(*selections.requireNoNulls())
    }

    private val rootSelections: List<CompiledSelection>

    init {
        val selections = arrayOfNulls<CompiledField>(3)
        val type = InterfaceProxyHelper.scalarType.notNull()
        selections[0] = CompiledField.Builder(StringTableAdapterE.decodeString6(590), type).build()
        val type2 = NestedObjectType.type
        selections[1] = CompiledField.Builder(StringTable7.decodeString3(6959), type2).selections(nestedObjectSelections).build()
        val type3 = PushCredentialsRequested.type
        // The argument value is a literal one-entry map, that is, an input-object value rather
        // than a variable.
        selections[2] = CompiledField.Builder(StringTableAdapterD.decodeString3(10751), type3)
            .arguments(listOf(CompiledArgument(StringTableAdapterD.decodeString8(205), mapOf(StringTable1.decodeString2(9454) to StringTableAdapterB.decodeString2(12522)))))
            .selections(fragmentSelections).build()
        rootSelections = listOf(*selections.requireNoNulls())
    }

    /** Decodes an obfuscated string and stores the result in out[0]. */
    private fun decrypt(seed: String, seedMask: Char, table: String, cipherText: String, tableOffset: Int, out: Array<Any?>) {
        val cipherChars = cipherText.toCharArray()
        val tableSource = table.toCharArray()
        val seedSource = seed.toCharArray()
        val state = CipherState()
        // The working copies are changed inside the loop: seedChars gets state values and
        // tableChars gets mixed chars.
        val seedChars = CharArray(seedSource.size)
        val tableChars = CharArray(tableSource.size)
        System.arraycopy(seedSource, 0, seedChars, 0, seedSource.size)
        System.arraycopy(tableSource, 0, tableChars, 0, tableSource.size)
        // Only the first seed character is masked; with a zero mask, as in the one call above, XOR
        // leaves it as it was.
        seedChars[0] = (seedChars[0].code xor seedMask.code).toChar()
        // Index 2 is written, so table must be at least three characters long. Adding the offset
        // wraps modulo 65536 through toChar.
        tableChars[2] = (tableChars[2].code + tableOffset).toChar()
        val plainChars = CharArray(cipherChars.size)
        // Each pass produces the output character at state.index, so the plain text is exactly as
        // long as the cipher text.
        state.index = 0
        while (state.index < cipherChars.size) {
            val readIndex = try {
                // Each helper is fetched from MethodCache by a numeric key; only when the lookup
                // returns null is it resolved from the computed arguments. It is then invoked
                // statically with the state, and its result is the table index to read.
                var method = MethodCache.lookup(-1099592640)
                if (method == null) {
                    val maxVolume = AudioTrack.getMaxVolume()
                    method = MethodCache.resolve(
                        ((if (maxVolume > 0.0f) 1 else if (maxVolume == 0.0f) 0 else -1) + 33871).toChar(),
                        109 - View.MeasureSpec.getMode(0),
                        KeyEvent.getModifierMetaStateMask().toByte() + 48,
                        -2023257826, false, "i", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                // Reflection wraps exceptions from the target in InvocationTargetException, so the
                // cause is rethrown to surface the real error. Errors that have no cause, such as
                // a failed cast, are rethrown unchanged.
                throw e.cause ?: e
            }
            val writeIndex = try {
                var method = MethodCache.lookup(-1522294466)
                if (method == null) {
                    val delayChar = (33872 - (ViewConfiguration.getScrollDefaultDelay() shr 16)).toChar()
                    val degrees = CdmaCellLocation.convertQuartSecToDecDegrees(0)
                    method = MethodCache.resolve(
                        delayChar,
                        (if (degrees > 0.0) 1 else if (degrees == 0.0) 0 else -1) + 109,
                        47 - View.combineMeasuredStates(0, 0),
                        -1672371104, false, "g", arrayOf<Class<*>>(Any::class.java)
                    )
                }
                (method as Method).invoke(null, state) as Int
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // The modulo 4 cycles through 0, 1, 2, 3, so seed must have at least four characters;
            // the one call passes exactly four.
            val seedProduct = seedChars[state.index % 4].code * 32718
            val tableChar = tableChars[readIndex]
            // The result of this call is discarded, so any effect it has goes through state;
            // state.value is read right after it on the next lines.
            try {
                var method = MethodCache.lookup(-480568355)
                if (method == null) {
                    method = MethodCache.resolve(
                        (33872 - Color.red(0)).toChar(),
                        ((Process.getThreadPriority(0) + 20) shr 6) + 109,
                        TextUtils.indexOf("", "", 0, 0) + 47,
                        -632742269, false, "f",
                        arrayOf<Class<*>>(Any::class.java, Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, state, seedProduct, tableChar.code)
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // writeIndex indexes both seedChars and tableChars below, so it must be within both
            // arrays; both are four characters long in the one call.
            val writeProduct = seedChars[writeIndex].code * 32718
            val tableChar2 = tableChars[readIndex]
            val mixedChar = try {
                var method = MethodCache.lookup(31273201)
                if (method == null) {
                    method = MethodCache.resolve(
                        (33872 - (ViewConfiguration.getKeyRepeatDelay() shr 16)).toChar(),
                        (ViewConfiguration.getMaximumFlingVelocity() shr 16) + 109,
                        46 - TextUtils.indexOf("", '0'),
                        953103791, false, "j",
                        arrayOf<Class<*>>(Int::class.javaPrimitiveType!!, Int::class.javaPrimitiveType!!)
                    )
                }
                (method as Method).invoke(null, writeProduct, tableChar2.code) as Char
            } catch (e: Throwable) {
                throw e.cause ?: e
            }
            // Writing back to the table and seed changes what later iterations read, so the order
            // of passes matters.
            tableChars[writeIndex] = mixedChar
            // This has to come before the output step, which reads seedChars[writeIndex] and so
            // uses the state value just stored.
            seedChars[writeIndex] = state.value
            val position = state.index
            val cipherChar = cipherChars[state.index]
            // The final toInt().toChar() keeps only the low 16 bits, so each key term affects the
            // character only through its low 16 bits after XOR with KEY_MASK.
            plainChars[position] = ((seedChars[writeIndex].code xor cipherChar.code).toLong() xor
                (keyLong xor KEY_MASK) xor
                (keyInt.toLong() xor KEY_MASK).toInt().toLong() xor
                (keyChar.code.toLong() xor KEY_MASK).toInt().toChar().code.toLong()).toInt().toChar()
            state.index++
        }
        // The result goes into the caller's array, not a return value.
        out[0] = String(plainChars)
    }

    /**
     * Returns the same root list built during initialization on every call; JvmStatic exposes it
     * to Java as a static method.
     */
    @JvmStatic
    fun getSelections(): List<CompiledSelection> = rootSelections

    // Key material used by decrypt().
    @JvmStatic
    internal fun initKeys() {
        keyLong = -2228836878379229244L
        keyInt = 799931724
        keyChar = '\ufd4c'
    }
}
