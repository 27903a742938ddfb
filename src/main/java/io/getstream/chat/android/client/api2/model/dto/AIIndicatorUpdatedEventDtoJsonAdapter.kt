/*
 * Converts an AIIndicatorUpdatedEventDto to and from a JSON object with six required keys: type,
 * ai_state, cid, user, created_at and message_id. Four of them are plain strings read through one
 * shared String adapter, while user and created_at use their own nested adapters. fromJson
 * collects values in locals, chosen by their position in a name table, and builds the DTO after
 * the object closes. toJson writes all six keys in declaration order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class AIIndicatorUpdatedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AIIndicatorUpdatedEventDto>() {
    /**
     * Positions here are the branch numbers in fromJson: type 0, ai_state 1, cid 2, user 3,
     * created_at 4, message_id 5. Inserting a name shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "ai_state",
        "cid",
        "user",
        "created_at",
        "message_id",
    )

    /**
     * Used for type, ai_state, cid and message_id alike, since all four are non-null strings.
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
     * 48 is 21 prefix characters, 26 for the class name and 1 closing parenthesis.
     */
    override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("AIIndicatorUpdatedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AIIndicatorUpdatedEventDto {
        var type: String? = null
        var ai_state: String? = null
        var cid: String? = null
        var user: DownstreamUserDto? = null
        var created_at: ExactDate? = null
        var message_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // For input such as {"cid":"a","extra":1,"cid":"b"} the extra key is skipped and cid
            // ends as "b", because a later duplicate replaces the earlier value.
            when (reader.selectName(options)) {
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    ai_state = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("ai_state", "ai_state", reader)
                }
                2 -> {
                    cid = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid", "cid", reader)
                }
                3 -> {
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("user", "user", reader)
                }
                4 -> {
                    created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                5 -> {
                    message_id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("message_id", "message_id", reader)
                }
            }
        }
        reader.endObject()
        // If, say, message_id never appears, this throws even though the other five were read, so
        // no partial event is ever returned.
        return AIIndicatorUpdatedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            ai_state = ai_state ?: throw Util.missingProperty("ai_state", "ai_state", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            message_id = message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AIIndicatorUpdatedEventDto?) {
        // A null DTO is refused here rather than written as JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("ai_state")
        stringAdapter.toJson(writer, value_.ai_state)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.message_id)
        writer.endObject()
    }
}
