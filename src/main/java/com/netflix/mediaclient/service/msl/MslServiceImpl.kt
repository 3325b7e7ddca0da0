/*
 * A service class extending BaseService and implementing DeviceAuthClient and MslProvider, whose
 * companion holds two Java-visible integer fields and a character table with a long key that
 * initCipherTable fills.
 */
package com.netflix.mediaclient.service.msl

import com.netflix.mediaclient.service.BaseService
import com.netflix.mediaclient.service.deviceauth.api.DeviceAuthClient
import java.nio.ByteBuffer

class MslServiceImpl : BaseService(), DeviceAuthClient, MslProvider {

    companion object {
        @JvmField
        var controlFlowState: Int = 0
        @JvmField
        var controlFlowStep: Int = 0
        /**
         * Null until initCipherTable assigns it.
         */
        private var cipherTable: CharArray? = null
        private var cipherKey: Long = 0

        // Loads the encoded character table and the key used to decode it.
        @JvmStatic
        internal fun initCipherTable() {
            val cs = CharArray(2630)
            // Every two ISO-8859-1 bytes form one char, big-endian by ByteBuffer default, so
            // filling 2630 chars takes 5260 bytes.
            ByteBuffer.wrap(""
                    .toByteArray(charset("ISO-8859-1"))).asCharBuffer().get(cs, 0, 2630)
            cipherTable = cs
            cipherKey = -9126827273706881678L
        }
    }
}
