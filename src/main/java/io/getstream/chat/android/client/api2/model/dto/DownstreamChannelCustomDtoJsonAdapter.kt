/*
 * Converts between a JSON object with optional "name" and "image" strings and
 * DownstreamChannelCustomDto. fromJson reads the keys in any order into locals and builds the
 * object once the JSON object closes, and toJson writes both keys in a fixed order. Both fields
 * share one nullable string adapter, so a missing key or a JSON null leaves the field null.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi

internal class DownstreamChannelCustomDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamChannelCustomDto>() {
    /**
     * selectName returns the position of a key in this list, so 0 is "name" and 1 is "image".
     * Reordering the list means changing the when branches in fromJson to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("name", "image")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "name")

    /**
     * The capacity 48 is the length of the returned label: 21 characters of prefix, 26 of type
     * name and 1 closing parenthesis.
     */
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("DownstreamChannelCustomDto").append(')')
     }

    public override fun fromJson(reader: JsonReader): DownstreamChannelCustomDto {
        var name: String? = null
        var image: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> name = nullableStringAdapter.fromJson(reader)
                1 -> image = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return DownstreamChannelCustomDto(
            name = name,
            image = image
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DownstreamChannelCustomDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        nullableStringAdapter.toJson(writer, value_.name)
        writer.name("image")
        nullableStringAdapter.toJson(writer, value_.image)
        writer.endObject()
    }
}
