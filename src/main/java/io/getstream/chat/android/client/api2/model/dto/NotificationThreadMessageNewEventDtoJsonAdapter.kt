/*
 * Converts the new-thread-message notification between JSON and
 * NotificationThreadMessageNewEventDto, covering nine keys: type, cid, channel_id, channel_type,
 * message, channel, created_at and two unread counters. Five adapters are resolved once from Moshi
 * in the constructor. A String adapter handles the four text fields, DownstreamMessageDto and
 * DownstreamChannelDto adapters handle the nested message and channel objects, an ExactDate
 * adapter handles the timestamp, and an Int adapter is shared by both counters. fromJson reads
 * keys in any order into local slots, skips unknown ones, and only then checks that all nine
 * arrived. toJson writes them back in the options order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * A [com.squareup.moshi.JsonAdapter] for [NotificationThreadMessageNewEventDto].
 */
internal class NotificationThreadMessageNewEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationThreadMessageNewEventDto>() {
    /**
     * The index of each name is what selectName returns, so this order fixes the meaning of
     * branches 0 to 8. toJson writes the keys in the same order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "cid", "channel_id", "channel_type",
        "message", "channel", "created_at", "unread_threads", "unread_thread_messages")
    /**
     * Serves type, cid, channel_id and channel_type.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    /**
     * The nested message and channel payloads are parsed entirely by these delegated adapters;
     * this class only requires that they be present and non-null.
     */
    private val downstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto> = moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "message")
    private val downstreamChannelDtoAdapter: JsonAdapter<DownstreamChannelDto> = moshi.adapter(DownstreamChannelDto::class.java, emptySet(), "channel")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )
    /**
     * One Int adapter handles both unread_threads and unread_thread_messages. A count that is not
     * an integer within Int range fails inside this adapter.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(), "unread_threads")

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationThreadMessageNewEventDto"})"

    /**
     * Keys may arrive in any order, for example created_at before type. Each value is stored in
     * its own slot, and only the final null checks care which keys arrived.
     */
    override fun fromJson(reader: JsonReader): NotificationThreadMessageNewEventDto {
        var reader_type: String? = null
        var reader_cid: String? = null
        var reader_channel_id: String? = null
        var reader_channel_type: String? = null
        var reader_message: DownstreamMessageDto? = null
        var reader_channel: DownstreamChannelDto? = null
        var reader_created_at: ExactDate? = null
        var reader_unread_threads: Int? = null
        var reader_unread_thread_messages: Int? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    reader_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("type", "type", reader)
                }
                1 -> {
                    reader_cid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cid", "cid", reader)
                }
                2 -> {
                    reader_channel_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_id", "channel_id", reader)
                }
                3 -> {
                    reader_channel_type = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel_type", "channel_type", reader)
                }
                4 -> {
                    reader_message = downstreamMessageDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message", "message", reader)
                }
                5 -> {
                    reader_channel = downstreamChannelDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("channel", "channel", reader)
                }
                6 -> {
                    reader_created_at = exactDateAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("created_at", "created_at", reader)
                }
                // The unread counts have no default. A value of 0 is accepted, but an absent or
                // null unread_threads aborts parsing.
                7 -> {
                    reader_unread_threads = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("unread_threads", "unread_threads", reader)
                }
                8 -> {
                    reader_unread_thread_messages = intAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("unread_thread_messages", "unread_thread_messages",
                    reader)
                }
                -1 -> {
                    // Both calls are needed because selectName returned -1 without consuming the
                    // name.
                    reader.skipName()
                    reader.skipValue()
                }
    
            }
        }

        // The object must be closed before returning, so the caller's reader continues from just
        // past this object.
        reader.endObject()

        // A missing field is reported in constructor order. For example, with both message and
        // channel absent, the error names message.
        return NotificationThreadMessageNewEventDto(
            type = reader_type ?:
            throw Util.missingProperty("type", "type", reader),
            cid = reader_cid ?:
            throw Util.missingProperty("cid", "cid", reader),
            channel_id = reader_channel_id ?:
            throw Util.missingProperty("channel_id", "channel_id", reader),
            channel_type = reader_channel_type ?:
            throw Util.missingProperty("channel_type", "channel_type", reader),
            message = reader_message ?:
            throw Util.missingProperty("message", "message", reader),
            channel = reader_channel ?:
            throw Util.missingProperty("channel", "channel", reader),
            created_at = reader_created_at ?:
            throw Util.missingProperty("created_at", "created_at", reader),
            unread_threads = reader_unread_threads ?:
            throw Util.missingProperty("unread_threads", "unread_threads", reader),
            unread_thread_messages = reader_unread_thread_messages ?:
            throw Util.missingProperty("unread_thread_messages", "unread_thread_messages", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationThreadMessageNewEventDto?): Unit {
        // Accepts non-null values only; wrap the adapter with nullSafe to write JSON null.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("channel_id")
        stringAdapter.toJson(writer, value_.channel_id)
        writer.name("channel_type")
        stringAdapter.toJson(writer, value_.channel_type)
        writer.name("message")
        downstreamMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel")
        downstreamChannelDtoAdapter.toJson(writer, value_.channel)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("unread_threads")
        intAdapter.toJson(writer, value_.unread_threads)
        writer.name("unread_thread_messages")
        intAdapter.toJson(writer, value_.unread_thread_messages)
        writer.endObject()
    }
}
