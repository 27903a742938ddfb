/*
 * Maps the message-delivered event between JSON and MessageDeliveredEventDto, covering eight keys:
 * the event type and time, the user, the channel cid, type and id, and the last delivered time and
 * message id. Three adapters are shared across these fields. One String adapter serves five
 * fields, one ExactDate adapter serves both timestamps, and a DownstreamUserDto adapter handles
 * the nested user. fromJson collects values in one pass over the object, in whatever key order
 * they arrive, and then requires all eight at the end. toJson emits them in the options order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * A [com.squareup.moshi.JsonAdapter] for [MessageDeliveredEventDto].
 */
internal class MessageDeliveredEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MessageDeliveredEventDto>() {
    /**
     * The position of each name is the index selectName returns, so reordering or inserting names
     * here shifts the meaning of every branch below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "user", "cid",
        "channel_type", "channel_id", "last_delivered_at", "last_delivered_message_id")
    /**
     * The same instance is reused for type, cid, channel_type, channel_id and
     * last_delivered_message_id, even though it is requested under the name type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )
    private val downstreamUserDtoAdapter: JsonAdapter<DownstreamUserDto> = moshi.adapter(DownstreamUserDto::class.java, emptySet(), "user")

    override fun toString(): String = "GeneratedJsonAdapter(${"MessageDeliveredEventDto"})"

    /**
     * Each slot starts null to mean "not seen yet". Because a JSON null throws unexpectedNull
     * during the loop, a slot that is still null afterwards can only mean its key was absent.
     */
    override fun fromJson(reader: JsonReader): MessageDeliveredEventDto {
        var reader_type: String? = null
        var reader_created_at: ExactDate? = null
        var reader_user: DownstreamUserDto? = null
        var reader_cid: String? = null
        var reader_channel_type: String? = null
        var reader_channel_id: String? = null
        var reader_last_delivered_at: ExactDate? = null
        var reader_last_delivered_message_id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reader_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    reader_created_at = exactDateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                2 -> {
                    reader_user = downstreamUserDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("user", "user", reader)
                }
                3 -> {
                    reader_cid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cid", "cid", reader)
                }
                4 -> {
                    reader_channel_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_type", "channel_type", reader)
                }
                5 -> {
                    reader_channel_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_id", "channel_id", reader)
                }
                // Uses the same ExactDate adapter as created_at, so both timestamps are parsed the
                // same way.
                6 -> {
                    reader_last_delivered_at = exactDateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("last_delivered_at", "last_delivered_at", reader)
                }
                7 -> {
                    reader_last_delivered_message_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("last_delivered_message_id", "last_delivered_message_id", reader)
                }
                -1 -> {
                    // Unknown keys are dropped. selectName returned -1 without consuming the name,
                    // so both the name and the value are skipped to reach the next key.
                    reader.skipName()
                    reader.skipValue()
                }
    
            }
        }

        reader.endObject()

        // Runs after endObject, so a missing key is reported only once the object is fully read.
        // For example, if cid is absent, type, created_at and user pass their checks and
        // missingProperty for cid throws.
        return MessageDeliveredEventDto(
            type = reader_type ?:
            throw Util.missingProperty("type", "type", reader),
            created_at = reader_created_at ?:
            throw Util.missingProperty("created_at", "created_at", reader),
            user = reader_user ?:
            throw Util.missingProperty("user", "user", reader),
            cid = reader_cid ?:
            throw Util.missingProperty("cid", "cid", reader),
            channel_type = reader_channel_type ?:
            throw Util.missingProperty("channel_type", "channel_type", reader),
            channel_id = reader_channel_id ?:
            throw Util.missingProperty("channel_id", "channel_id", reader),
            last_delivered_at = reader_last_delivered_at ?:
            throw Util.missingProperty("last_delivered_at", "last_delivered_at", reader),
            last_delivered_message_id = reader_last_delivered_message_id ?:
            throw Util.missingProperty("last_delivered_message_id", "last_delivered_message_id",
            reader),
        )
    }

    /**
     * Writes all eight keys every time and never omits one, since every property is non-null.
     */
    override fun toJson(writer: JsonWriter, value_: MessageDeliveredEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("user")
        downstreamUserDtoAdapter.toJson(writer, value_.user)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("last_delivered_at")
        exactDateAdapter.toJson(writer, value_.last_delivered_at)
        writer.name("last_delivered_message_id")
        stringAdapter.toJson(writer, value_.last_delivered_message_id)
        writer.endObject()
    }
}
