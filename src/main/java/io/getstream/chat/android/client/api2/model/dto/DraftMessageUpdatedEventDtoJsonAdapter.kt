/*
 * Converts the draft-update event between JSON and DraftMessageUpdatedEventDto using Moshi. It
 * reads the keys type, created_at and draft in any order and writes them back in that fixed order.
 * fromJson walks the object once and hands each known key's value to the String, ExactDate or
 * DownstreamDraftDto adapter built in the constructor, skipping unknown keys. Only after the
 * object closes does it check that all three keys were seen. Every field is required and non-null
 * in both directions.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

import io.getstream.chat.android.client.api2.model.dto.utils.internal.ExactDate

/**
 * A [com.squareup.moshi.JsonAdapter] for [DraftMessageUpdatedEventDto].
 */
internal class DraftMessageUpdatedEventDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraftMessageUpdatedEventDto>() {
    /**
     * The position of each name here is the index selectName returns, so branches 0, 1 and 2 below
     * depend on this order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("type", "created_at", "draft")
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(), "type")
    private val exactDateAdapter: JsonAdapter<ExactDate> = moshi.adapter(
        ExactDate::class.java,
        emptySet(),
        "created_at",
    )
    private val downstreamDraftDtoAdapter: JsonAdapter<DownstreamDraftDto> = moshi.adapter(DownstreamDraftDto::class.java, emptySet(), "draft")

    override fun toString(): String = "GeneratedJsonAdapter(${"DraftMessageUpdatedEventDto"})"

    override fun fromJson(reader: JsonReader): DraftMessageUpdatedEventDto {
        var reader_type: String? = null
        var reader_created_at: ExactDate? = null
        var reader_draft: DownstreamDraftDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // A key that appears twice overwrites the earlier value, and an explicit JSON null
            // throws at once through unexpectedNull instead of counting as missing.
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
                    reader_draft = downstreamDraftDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("draft", "draft", reader)
                }
                -1 -> {
                    // selectName leaves an unmatched name unread, so the name must be skipped
                    // before its value. For example, in {"type":"x","extra":1,...} the extra key
                    // is dropped and parsing goes on.
                    reader.skipName()
                    reader.skipValue()
                }
    
            }
        }

        reader.endObject()

        // Missing keys are detected only here, after the whole object has been consumed, so the
        // error names the first absent field in constructor order.
        return DraftMessageUpdatedEventDto(
            type = reader_type ?:
            throw Util.missingProperty("type", "type", reader),
            created_at = reader_created_at ?:
            throw Util.missingProperty("created_at", "created_at", reader),
            draft = reader_draft ?:
            throw Util.missingProperty("draft", "draft", reader),
        )
    }

    /**
     * A null value cannot be written as an object here, so callers that need JSON null must wrap
     * the adapter with nullSafe.
     */
    override fun toJson(writer: JsonWriter, value_: DraftMessageUpdatedEventDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("type")
        stringAdapter.toJson(writer, value_.type)
        writer.name("created_at")
        exactDateAdapter.toJson(writer, value_.created_at)
        writer.name("draft")
        downstreamDraftDtoAdapter.toJson(writer, value_.draft)
        writer.endObject()
    }
}
