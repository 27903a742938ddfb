/*
 * Serializes an AnswerCastedEventDto to and from a JSON object with the keys type, cid,
 * message_id, created_at, poll and poll_vote. Five of these are required and non-null; message_id
 * alone is optional and may be absent or null. fromJson reads keys in any order into locals, skips
 * unknown ones, and builds the DTO only once the object closes. It throws for any required key
 * that never appeared. toJson writes the six keys in a fixed order through the adapters obtained
 * from Moshi at construction.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

internal class AnswerCastedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<AnswerCastedEventDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "cid",
        "message_id",
        "created_at",
        "poll",
        "poll_vote",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    /**
     * Same String type as stringAdapter but typed nullable, so a JSON null for message_id yields
     * null instead of an error.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "message_id",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> =
        moshi.adapter(ExactDate::class.java, emptySet(), "created_at")

    private val downstreamPollDtoAdapter: JsonAdapter<DownstreamPollDto> =
        moshi.adapter(DownstreamPollDto::class.java, emptySet(), "poll")

    private val downstreamVoteDtoAdapter: JsonAdapter<DownstreamVoteDto> =
        moshi.adapter(DownstreamVoteDto::class.java, emptySet(), "poll_vote")

    /**
     * 42 is 21 prefix characters, 20 for the class name and 1 for the parenthesis.
     */
    override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("AnswerCastedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): AnswerCastedEventDto {
        var type: String? = null
        var cid: String? = null
        var message_id: String? = null
        var created_at: ExactDate? = null
        var poll: DownstreamPollDto? = null
        var poll_vote: DownstreamVoteDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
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
                    // There is no null check here: an explicit null and an omitted key both leave
                    // message_id null, and the constructor accepts it as is.
                    message_id = nullableStringAdapter.fromJson(reader)
                }
                3 -> {
                    created_at = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                4 -> {
                    // poll and poll_vote are nested objects handed whole to their own adapters,
                    // which read everything up to the matching closing brace.
                    poll = downstreamPollDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll", "poll", reader)
                }
                5 -> {
                    poll_vote = downstreamVoteDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull("poll_vote", "poll_vote", reader)
                }
            }
        }
        reader.endObject()
        // Unlike the other five fields, message_id is passed through without missingProperty, so
        // its absence is not an error.
        return AnswerCastedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            message_id = message_id,
            created_at = created_at ?: throw Util.missingProperty("created_at", "created_at", reader),
            poll = poll ?: throw Util.missingProperty("poll", "poll", reader),
            poll_vote = poll_vote ?: throw Util.missingProperty("poll_vote", "poll_vote", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: AnswerCastedEventDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("message_id")
        // A null message_id is emitted as a JSON null under this key; whether the key survives
        // depends on the writer's serializeNulls setting.
        nullableStringAdapter.toJson(writer, value_.message_id)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("poll")
        downstreamPollDtoAdapter.toJson(writer, value_.poll)
        writer.name("poll_vote")
        downstreamVoteDtoAdapter.toJson(writer, value_.poll_vote)
        writer.endObject()
    }
}
