/*
 * Wraps a Payload with category and type strings that default to "nrts" and "subscribe", and gives
 * it a hand-written kotlinx serializer. The payload is nested as element 0 through
 * PayloadSerializer and is required. Category and type are marked optional in the descriptor, so
 * decoding falls back to the defaults when they are absent and encoding may leave them out.
 * Decoding records the elements it read in a bit mask (1 payload, 2 category, 4 type), which
 * decides both the missing-field check and the defaulting.
 */
@file:OptIn(ExperimentalSerializationApi::class, InternalSerializationApi::class)

package com.netflix.mediaclient.service.realtime.subscription.manager

import kotlinx.serialization.ExperimentalSerializationApi
import kotlinx.serialization.InternalSerializationApi
import kotlinx.serialization.KSerializer
import kotlinx.serialization.MissingFieldException
import kotlinx.serialization.Serializable
import kotlinx.serialization.UnknownFieldException
import kotlinx.serialization.builtins.serializer
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.descriptors.buildClassSerialDescriptor
import kotlinx.serialization.encoding.CompositeDecoder
import kotlinx.serialization.encoding.CompositeEncoder
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import kotlinx.serialization.internal.GeneratedSerializer
import unnamed.LabelStore
import unnamed.StringPool
import unnamed.StringTableAdapterD
import unnamed.StringVault
import unnamed.TextTable

@Serializable(with = SubscriptionRequest.SubscriptionRequestSerializer::class)
data class SubscriptionRequest(
    val payload: Payload,
    val category: String = "nrts",
    val type: String = "subscribe") {

    companion object {
        /** Writes the payload, and category and type where they are to be encoded or differ from the defaults. */
        @JvmStatic
        fun writeSelf(self: SubscriptionRequest, output: CompositeEncoder, serialDesc: SerialDescriptor) {
            output.encodeSerializableElement(serialDesc, 0, Payload.PayloadSerializer, self.payload)
            // When the encoder asks for defaults, as a Json built with encodeDefaults = true does,
            // category is written whatever its value. Otherwise it is written only when it differs
            // from the label looked up in StringPool.
            if (output.shouldEncodeElementDefault(serialDesc, 1) || self.category != StringPool.lookupLabel(10875)) {
                output.encodeStringElement(serialDesc, 1, self.category)
            }
            // Same rule as for category, compared against the label looked up in StringVault.
            if (output.shouldEncodeElementDefault(serialDesc, 2) || self.type != StringVault.lookupLabel(10877)) {
                output.encodeStringElement(serialDesc, 2, self.type)
            }
        }
    }

    object SubscriptionRequestSerializer : GeneratedSerializer<SubscriptionRequest> {
        override val descriptor: SerialDescriptor =
            buildClassSerialDescriptor(StringPool.lookupText(10860)) {
                // Declaration order fixes the indexes: 0 is the payload, and 1 and 2 are category
                // and type. Only the last two are optional, which lets decoders accept input
                // without them.
                element(StringTableAdapterD.lookupText(4062), Payload.PayloadSerializer.descriptor)
                element(TextTable.lookupLabel(10350), String.serializer().descriptor, isOptional = true)
                element(LabelStore.lookupLabel(934), String.serializer().descriptor, isOptional = true)
            }

        override fun childSerializers(): Array<KSerializer<*>> =
            arrayOf(Payload.PayloadSerializer, String.serializer(), String.serializer())

        override fun deserialize(decoder: Decoder): SubscriptionRequest {
            val desc = descriptor
            val input = decoder.beginStructure(desc)
            var payload: Payload? = null
            var category: String? = null
            var type: String? = null
            // Bit mask of the elements that were read.
            var seen: Int
            // The sequential path reads all three elements in order and sets the mask to 7, binary
            // 111, so no default is applied.
            if (input.decodeSequentially()) {
                payload = input.decodeSerializableElement(desc, 0, Payload.PayloadSerializer, null)
                category = input.decodeStringElement(desc, 1)
                type = input.decodeStringElement(desc, 2)
                seen = 7
            } else {
                seen = 0
                var reading = true
                while (reading) {
                    when (val index = input.decodeElementIndex(desc)) {
                        CompositeDecoder.DECODE_DONE -> reading = false
                        0 -> {
                            payload = input.decodeSerializableElement(desc, 0, Payload.PayloadSerializer, payload)
                            seen = seen or 1
                        }
                        1 -> {
                            category = input.decodeStringElement(desc, 1)
                            seen = seen or 2
                        }
                        2 -> {
                            type = input.decodeStringElement(desc, 2)
                            seen = seen or 4
                        }
                        else -> throw UnknownFieldException(index)
                    }
                }
            }
            input.endStructure(desc)
            // Only bit 1, the payload, is required. A missing category or type is filled in below
            // instead of raising an error.
            if (1 != (seen and 1)) {
                throw MissingFieldException(listOf(desc.getElementName(0)), desc.serialName)
            }
            // Example: input holding only the payload and type gives seen 1 or 4 = 5. Then 5 and 2
            // is 0, so category becomes "nrts", while 5 and 4 is not 0, so the decoded type is
            // kept.
            return SubscriptionRequest(
                payload!!,
                if ((seen and 2) == 0) "nrts" else category!!,
                if ((seen and 4) == 0) "subscribe" else type!!
            )
        }

        override fun serialize(encoder: Encoder, value: SubscriptionRequest) {
            val desc = descriptor
            val output = encoder.beginStructure(desc)
            writeSelf(value, output, desc)
            output.endStructure(desc)
        }
    }
}
