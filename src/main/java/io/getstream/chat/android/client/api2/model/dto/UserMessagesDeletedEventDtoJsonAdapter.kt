/*
 * Maps UserMessagesDeletedEventDto to and from a JSON object with seven keys through Moshi.
 * fromJson fills one local slot per key, then, after the object closes, requires type, created_at
 * and user. It throws unexpectedNull for an explicit null and missingProperty for an absent key.
 * cid, channel_type, channel_id and hard_delete may be missing or null. Nested values go to
 * adapters for ExactDate and DownstreamUserDto, taken from the given Moshi at construction. toJson
 * writes all seven keys in options order and refuses a null event.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class UserMessagesDeletedEventDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UserMessagesDeletedEventDto>() {
    /**
     * Positions 0 to 6 are the selectName results matched in fromJson; inserting or reordering a
     * key shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "type",
        "created_at",
        "user",
        "cid",
        "channel_type",
        "channel_id",
        "hard_delete",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "type",
    )

    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )

    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(
        DownstreamUserDto::class.java,
        emptySet(),
        "user",
    )

    /**
     * Shared by cid, channel_type and channel_id.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "cid",
    )

    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "hard_delete",
    )

    /**
     * 49 = 21 + 27 for the DTO name + 1.
     */
    override fun toString(): String = buildString(49) {
        append("GeneratedJsonAdapter(").append("UserMessagesDeletedEventDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UserMessagesDeletedEventDto {
        var type: String? = null
        var createdAt: ExactDate? = null
        var user: DownstreamUserDto? = null
        var cid: String? = null
        var channelType: String? = null
        var channelId: String? = null
        var hardDelete: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    type = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "type",
                        "type",
                        reader,
                    )
                }
                1 -> {
                    createdAt = exactDateAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_at",
                        "created_at",
                        reader,
                    )
                }
                2 -> {
                    // The user object is parsed by the nested adapter; an exception thrown there
                    // propagates from this call before later keys are read.
                    user = downstreamUserDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user",
                        "user",
                        reader,
                    )
                }
                // Unlike the first three, these optional keys accept JSON null without any check.
                3 -> cid = nullableStringAdapter.fromJson(reader)
                4 -> channelType = nullableStringAdapter.fromJson(reader)
                5 -> channelId = nullableStringAdapter.fromJson(reader)
                6 -> hardDelete = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    // Any key outside the table is skipped together with its value, however deeply
                    // nested, so extra keys do not break parsing.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // Example: an object with type and user but no created_at throws missingProperty for
        // created_at here, while cid simply stays null.
        return UserMessagesDeletedEventDto(
            type = type ?: throw Util.missingProperty("type", "type", reader),
            created_at = createdAt ?: throw Util.missingProperty("created_at", "created_at", reader),
            user = user ?: throw Util.missingProperty("user", "user", reader),
            cid = cid,
            channel_type = channelType,
            channel_id = channelId,
            hard_delete = hardDelete,
        )
    }

    /**
     * Throws for a null event itself; null optional fields are fine and go to their nullable
     * adapters.
     */
    override fun toJson(writer: JsonWriter, value: UserMessagesDeletedEventDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value.user)
        writer.name("cid")
        nullableStringAdapter.toJson(writer, value.cid)
        writer.name("channel_type")
        nullableStringAdapter.toJson(writer, value.channel_type)
        writer.name("channel_id")
        nullableStringAdapter.toJson(writer, value.channel_id)
        writer.name("hard_delete")
        nullableBooleanAdapter.toJson(writer, value.hard_delete)
        writer.endObject()
    }
}
