/*
 * Reads and writes the reminder-due notification as NotificationReminderDueEventDto, using Moshi
 * to handle six keys: type, created_at, message_id, user_id, cid and reminder. fromJson fills one
 * nullable slot per key as the keys arrive and ignores keys outside that list. It builds the DTO
 * only after the object is closed and every slot is filled. toJson mirrors this, writing the same
 * six keys in the same order through the same three adapters.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * A [com.squareup.moshi.JsonAdapter] for [NotificationReminderDueEventDto].
 */
internal class NotificationReminderDueEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<NotificationReminderDueEventDto>() {
    /**
     * selectName maps a key to its index in this list, so branches 0 to 5 below rely on the order
     * type, created_at, message_id, user_id, cid, reminder.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "message_id", "user_id",
        "cid", "reminder")
    /**
     * Shared by the four String fields: type, message_id, user_id and cid.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )
    /**
     * The nested reminder object is handed wholesale to this adapter, which checks its inner
     * fields; this class only requires the object to be present and non-null.
     */
    private val downstreamReminderDtoAdapter: JsonAdapter<DownstreamReminderDto> = moshi.adapter(DownstreamReminderDto::class.java, emptySet(), "reminder")

    override fun toString(): String = "GeneratedJsonAdapter(${"NotificationReminderDueEventDto"})"

    override fun fromJson(reader: JsonReader): NotificationReminderDueEventDto {
        var reader_type: String? = null
        var reader_created_at: ExactDate? = null
        var reader_message_id: String? = null
        var reader_user_id: String? = null
        var reader_cid: String? = null
        var reader_reminder: DownstreamReminderDto? = null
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
                // For example, {"message_id":null} throws here through unexpectedNull, while
                // leaving message_id out entirely fails later through missingProperty.
                2 -> {
                    reader_message_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("message_id", "message_id", reader)
                }
                3 -> {
                    reader_user_id = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("user_id", "user_id", reader)
                }
                4 -> {
                    reader_cid = stringAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("cid", "cid", reader)
                }
                5 -> {
                    reader_reminder = downstreamReminderDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("reminder", "reminder", reader)
                }
                -1 -> {
                    // -1 means the key is not in options. The name is not consumed by selectName,
                    // so both the name and the value are skipped and the loop moves to the next
                    // key.
                    reader.skipName()
                    reader.skipValue()
                }
    
            }
        }

        // Consumes the closing brace, so the reader is past this object before the required-field
        // checks run.
        reader.endObject()

        return NotificationReminderDueEventDto(
            type = reader_type ?:
            throw Util.missingProperty("type", "type", reader),
            created_at = reader_created_at ?:
            throw Util.missingProperty("created_at", "created_at", reader),
            message_id = reader_message_id ?:
            throw Util.missingProperty("message_id", "message_id", reader),
            user_id = reader_user_id ?:
            throw Util.missingProperty("user_id", "user_id", reader),
            cid = reader_cid ?:
            throw Util.missingProperty("cid", "cid", reader),
            reminder = reader_reminder ?:
            throw Util.missingProperty("reminder", "reminder", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value_: NotificationReminderDueEventDto?): Unit {
        // Throws instead of writing null; wrap the adapter with nullSafe to allow null values.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.message_id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("cid")
        stringAdapter.toJson(writer, value_.cid)
        writer.name("reminder")
        downstreamReminderDtoAdapter.toJson(writer, value_.reminder)
        writer.endObject()
    }
}
