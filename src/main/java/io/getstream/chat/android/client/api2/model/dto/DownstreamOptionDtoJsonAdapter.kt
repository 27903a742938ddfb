/*
 * Converts a poll option object, with required string fields id and text, between JSON and
 * DownstreamOptionDto using Moshi. Reading walks the object once and matches each name against a
 * fixed option table. It keeps the last value seen for a repeated key and skips unknown keys.
 * Missing fields are reported only after the object closes. Writing emits both fields in a fixed
 * order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class DownstreamOptionDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<DownstreamOptionDto>() {

    /**
     * selectName returns the position of the matched name here (0 for id, 1 for text) or -1 for
     * any other name. The when branches in fromJson depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "id",
        "text",
    )

    /**
     * This one String adapter also reads and writes the text field.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter<String>(
        String::class.java,
        emptySet(),
        "id"
    )

    /**
     * 41 is the exact length of the finished text, so the builder never has to grow.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(")
        append("DownstreamOptionDto")
        append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): DownstreamOptionDto {
        var id: String? = null
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An explicit JSON null fails at once through unexpectedNull. An absent key is
                // caught later by missingProperty.
                0 -> {
                    // id
                    id = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "id",
                        "id",
                        reader
                    )
                }

                1 -> {
                    // text
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // A field still unset here means its key never appeared, so construction stops with
        // missingProperty naming that field.
        return DownstreamOptionDto(
            id = id ?: throw missingProperty("id", "id", reader),
            text = text ?: throw missingProperty("text", "text", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value: DownstreamOptionDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value.id)
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
