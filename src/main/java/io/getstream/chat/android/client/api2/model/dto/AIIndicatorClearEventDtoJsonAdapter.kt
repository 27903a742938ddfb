/*
 * Reads and writes an AIIndicatorClearEventDto as a JSON object with the keys type, cid, user and
 * created_at, all required and none nullable. fromJson reads the object in one pass and keeps each
 * field in a local until the closing brace, then builds the DTO. toJson writes the four keys in a
 * fixed order. Nested user and date values go through adapters fetched once from the Moshi
 * instance at construction, so this adapter keeps no state between calls.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class AIIndicatorClearEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AIIndicatorClearEventDto>() {
    /**
     * selectName returns a key's position in this list, so the when branches in fromJson depend on
     * this order: type is 0, cid 1, user 2, created_at 3.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "cid",
        "user",
        "created_at",
    )

    /**
     * Shared by type and cid; the trailing name only labels Moshi's lookup errors.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> =
        moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    private val exactDateAdapter: JsonAdapter<ExactDate> =
        moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    /**
     * Capacity 46 equals the text length: 21 for the prefix, 24 for the class name, 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(").append("AIIndicatorClearEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AIIndicatorClearEventDto {
        var type: String? = null
        var cid: String? = null
        var user: DownstreamUserDto? = null
        var created_at: ExactDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A repeated key overwrites the earlier value. A JSON null on a known key throws at
            // once rather than waiting for the end of the object.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                }
                2 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                3 -> {
                    created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
            }
        }
        reader.endObject()
        return AIIndicatorClearEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIIndicatorClearEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.endObject()
    }
}
