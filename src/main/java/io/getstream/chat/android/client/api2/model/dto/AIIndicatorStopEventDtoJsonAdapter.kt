/*
 * Maps an AIIndicatorStopEventDto to and from a JSON object carrying type, cid, user and
 * created_at, with the same key table and rules as the clear-event adapter. Unknown keys are read
 * and dropped, so extra server fields do not break parsing. A field only reaches the result after
 * endObject succeeds, and if any of the four was never set, the whole read fails.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class AIIndicatorStopEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AIIndicatorStopEventDto>() {
    /**
     * Reordering these names would silently swap which branch handles which key, since branch
     * numbers are positions in this table.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "cid",
        "user",
        "created_at",
    )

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
     * 45 is the exact length: 21 prefix characters, 23 for the class name and 1 for the
     * parenthesis.
     */
    override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("AIIndicatorStopEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AIIndicatorStopEventDto {
        var type: String? = null
        var cid: String? = null
        var user: DownstreamUserDto? = null
        var created_at: ExactDate? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                -1 -> {
                    // Both the name and the value must be skipped so the reader lands on the next
                    // key, even when the value is a nested object or array.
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
        // missingProperty reports the absent key together with the reader's path. It is reached
        // only for keys that never appeared, since null values already threw inside the loop.
        return AIIndicatorStopEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIIndicatorStopEventDto?) {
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
