/*
 * Reads and writes a DeliveryReceiptsDto as a JSON object with a single required boolean key,
 * enabled, and ignores any other keys on input.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

internal class DeliveryReceiptsDtoJsonAdapter(moshi: Moshi) : JsonAdapter<DeliveryReceiptsDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "enabled",
    )

    /**
     * Requested for the primitive boolean type; the !! holds because Boolean always has a
     * primitive class.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType!!,
        emptySet(),
        "enabled",
    )

    /**
     * 41 is 21 prefix characters, 19 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("DeliveryReceiptsDto").append(')')
    }

    override fun fromJson(reader: JsonReader): DeliveryReceiptsDto {
        var enabled: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    enabled = booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull("enabled", "enabled", reader)
                }
            }
        }
        reader.endObject()
        // An empty object {} reaches here with enabled still null and fails with missingProperty,
        // so there is no default of false.
        return DeliveryReceiptsDto(
            enabled = enabled ?: throw Util.missingProperty("enabled", "enabled", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: DeliveryReceiptsDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("enabled")
        // Always writes the enabled key, so the output is never an empty object.
        booleanAdapter.toJson(writer, value_.enabled)
        writer.endObject()
    }
}
