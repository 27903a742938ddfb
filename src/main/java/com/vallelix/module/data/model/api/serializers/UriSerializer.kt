/*
 * Lets kotlinx.serialization store a java.net.URI as a single JSON string.
 */
package com.vallelix.module.data.model.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.net.URI

/** Reads and writes a [URI] as its string form. */
object UriSerializer : KSerializer<URI> {

    /**
     * Declared as a string primitive, so formats write the value inline, not as a nested object.
     */
    override val descriptor: SerialDescriptor = PrimitiveSerialDescriptor("URI", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: URI) {
        encoder.encodeString(value.toString())
    }

    /**
     * URI.create throws IllegalArgumentException on a malformed string, which fails decoding of
     * the enclosing object.
     */
    override fun deserialize(decoder: Decoder): URI = URI.create(decoder.decodeString())
}
