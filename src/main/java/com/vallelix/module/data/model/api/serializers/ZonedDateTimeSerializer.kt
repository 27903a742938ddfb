/*
 * Lets kotlinx.serialization store a ZonedDateTime as a single string, formatting on write and
 * parsing on read.
 */
package com.vallelix.module.data.model.api.serializers

import kotlinx.serialization.KSerializer
import kotlinx.serialization.descriptors.PrimitiveKind
import kotlinx.serialization.descriptors.PrimitiveSerialDescriptor
import kotlinx.serialization.descriptors.SerialDescriptor
import kotlinx.serialization.encoding.Decoder
import kotlinx.serialization.encoding.Encoder
import java.time.ZonedDateTime
import java.time.format.DateTimeFormatter

/**
 * Reads and writes a [ZonedDateTime] as an ISO-8601 date-time string, as the Gson
 * ZonedDateTimeTypeAdapter does.
 */
object ZonedDateTimeSerializer : KSerializer<ZonedDateTime> {

    override val descriptor: SerialDescriptor =
        PrimitiveSerialDescriptor("ZonedDateTime", PrimitiveKind.STRING)

    override fun serialize(encoder: Encoder, value: ZonedDateTime) {
        // ISO_DATE_TIME writes the offset and, for a region zone, adds the zone id in brackets,
        // such as +01:00 followed by [Europe/Paris].
        encoder.encodeString(DateTimeFormatter.ISO_DATE_TIME.format(value))
    }

    /**
     * ZonedDateTime.parse needs an offset in the string; text without one, or otherwise malformed,
     * throws DateTimeParseException.
     */
    override fun deserialize(decoder: Decoder): ZonedDateTime = ZonedDateTime.parse(decoder.decodeString())
}
