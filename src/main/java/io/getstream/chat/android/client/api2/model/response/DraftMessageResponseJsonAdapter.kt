/*
 * Converts the draft response between JSON and DraftMessageResponse. The object under the "draft"
 * key goes to a DownstreamDraftDto adapter taken from the given Moshi. fromJson reads keys in any
 * order, ignores keys it does not know, and builds the response only after the whole object is
 * consumed. toJson writes the single "draft" key back.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamDraftDto

internal class DraftMessageResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DraftMessageResponse>() {
    public override fun toString(): String = buildString(42) {
        append("GeneratedJsonAdapter(").append("DraftMessageResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("draft")

    private val downstreamDraftDtoAdapter: JsonAdapter<DownstreamDraftDto> =
        moshi.adapter(DownstreamDraftDto::class.java, emptySet(), "draft")

    public override fun fromJson(reader: JsonReader): DraftMessageResponse {
        var draft: DownstreamDraftDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // selectName gives 0 for the "draft" key and -1 for any other key, so
            // {"draft":{...},"x":1} reads the draft and then skips "x"; a repeated "draft" key
            // keeps the last value read.
            when (reader.selectName(options)) {
                0 -> draft = downstreamDraftDtoAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                    "draft",
                    "draft",
                    reader
                )
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // An absent "draft" key reaches this point still null and throws missingProperty, while an
        // explicit JSON null was already rejected inside the loop with unexpectedNull.
        return DraftMessageResponse(
            draft = draft ?: throw Util.missingProperty("draft", "draft", reader)
        )
    }

    public override fun toJson(writer: JsonWriter, value_: DraftMessageResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("draft")
        downstreamDraftDtoAdapter.toJson(writer, value_.draft)
        writer.endObject()
    }
}
