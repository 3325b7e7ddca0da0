/*
 * Models the payload of a subscription message, an operation id plus a list of topic entries, and
 * gives it a hand-written kotlinx serializer. Encoding goes through writeSelf, which writes both
 * fields at the indexes the descriptor defines. Decoding reads the fields either in fixed order or
 * by element index, and records each field it read in a bit mask. Both fields are required and
 * have no defaults, so a missing field ends in MissingFieldException before the object is built.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.netflix.mediaclient.service.realtime.subscription.manager

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.ListSerializer
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.KeyTable
import unnamed.NameTable
import unnamed.StringSource

@Serializable(with = Payload.PayloadSerializer::class)
data class Payload(val operationId: String,
                        val topics: List<TopicEntry>,
) {

    companion object {
        /**
         * Built once and shared by the descriptor, childSerializers, writeSelf and deserialize, so
         * all of them use the same list element serializer.
         */
        private val topicsSerializer: KSerializer<List<TopicEntry>> = ListSerializer(TopicEntry.serializer())

        @JvmStatic
        fun writeSelf(self: Payload, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            // Indexes 0 and 1 must match the order in which the descriptor declares its elements,
            // or decoders would put the values into the wrong fields.
            output.encodeStringElement(serialDesc, 0, self.operationId)
            output.encodeSerializableElement(serialDesc, 1, topicsSerializer, self.topics)
        }
    }

    object PayloadSerializer : GeneratedSerializer<Payload> {
        /**
         * Declaration order fixes the element indexes: the first element is the operation id (0)
         * and the second is the topics (1), as used in writeSelf and deserialize.
         */
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(NameTable.lookupLabel(10882)) {
                element(KeyTable.lookupLabel(10820), String.serializer().descriptor)
                element(StringSource.lookupLabel(10821), topicsSerializer.descriptor)
            }

        /**
         * Returned in the same index order as the descriptor elements.
         */
        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(String.serializer(), topicsSerializer)

        override fun deserialize(decoder: Decoder): Payload {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var operationId: String? = null
            var topics: List<TopicEntry>? = null
            // Bit mask of the elements that were read.
            var seen: Int
            // The sequential path is taken only when the decoder says the elements arrive in
            // declaration order, so both fields are read directly and the mask is set to 3 (both
            // bits).
            if (input.decodeSequentially()) {
                operationId = input.decodeStringElement(desc, 0)
                topics = input.decodeSerializableElement(desc, 1, topicsSerializer, null)
                seen = 3
            } else {
                seen = 0
                var reading = true
                while (reading) {
                    when (val index = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            operationId = input.decodeStringElement(desc, 0)
                            seen = seen or 1
                        }
                        1 -> {
                            // Any topics value already read is passed as the previous value when
                            // the same index shows up again.
                            topics = input.decodeSerializableElement(desc, 1, topicsSerializer, topics)
                            seen = seen or 2
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(desc)
            // Example: if only the operation id was read, seen is 1, so 1 and 3 gives 1, not 3;
            // the filter keeps index 1, whose bit 2 is clear, and the exception names only the
            // topics element.
            if (3 != (seen and 3)) {
                val missing = (0 until 2).filter { (seen and (1 shl it)) == 0 }.map { desc.getElementName(it) }
                throw MissingFieldException(missing, desc.serialName)
            }
            // The mask check has passed, so both fields were assigned and the non-null assertions
            // hold.
            return Payload(operationId!!, topics!!)
        }

        override fun serialize(encoder: Encoder, value: Payload) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            writeSelf(value, output, desc)
            output.endStructure(desc)
        }
    }
}
