/*
 * Converts a page of draft query results between JSON and QueryDraftMessagesResponse. It holds a
 * required "drafts" array, read through a DownstreamDraftDto list adapter, and an optional "next"
 * string. fromJson gathers both while skipping unknown keys and checks only the list. toJson
 * writes drafts, then next.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

internal class QueryDraftMessagesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryDraftMessagesResponse>() {
    public override fun toString(): String = buildString(48) {
        append("GeneratedJsonAdapter(").append("QueryDraftMessagesResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("drafts", "next")

    private val listOfDownstreamDraftDtoAdapter: JsonAdapter<List<DownstreamDraftDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamDraftDto::class.java),
        emptySet(), "drafts")

    /**
     * Because this adapter is nullable, "next" may be a JSON string or null and neither case
     * throws.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    public override fun fromJson(reader: JsonReader): QueryDraftMessagesResponse {
        var drafts: List<DownstreamDraftDto>? = null
        var next: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> drafts = listOfDownstreamDraftDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("drafts", "drafts", reader)
                // There is no null check here, so a JSON null for "next" and a missing "next" key
                // both leave it null.
                1 -> next = nullableStringAdapter.fromJson(reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // For {"drafts":[]} the result has an empty list and next null; for {"next":"n2"} alone,
        // the drafts check throws missingProperty.
        return QueryDraftMessagesResponse(
            drafts = drafts ?: throw Util.missingProperty("drafts", "drafts", reader),
            next = next,
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QueryDraftMessagesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("drafts")
        listOfDownstreamDraftDtoAdapter.toJson(writer, value_.drafts)
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.endObject()
    }
}
