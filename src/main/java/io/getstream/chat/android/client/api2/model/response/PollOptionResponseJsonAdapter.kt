/*
 * Converts a poll-option response between JSON and PollOptionResponse: a string "duration" plus a
 * "poll_option" object handled by a DownstreamPollOptionDto adapter. Both keys are required and
 * non-null. fromJson keeps each in a local while scanning the object in any key order, then builds
 * the response only if both were seen. toJson writes both keys, duration first.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamPollOptionDto

internal class PollOptionResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PollOptionResponse>() {
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("PollOptionResponse").append(')')
    }

    /**
     * The order here fixes the indices used in fromJson: "duration" is 0 and "poll_option" is 1,
     * so reordering these names means changing the when branches too.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("duration", "poll_option")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
        "duration")

    private val downstreamPollOptionDtoAdapter: JsonAdapter<DownstreamPollOptionDto> =
        moshi.adapter(DownstreamPollOptionDto::class.java, emptySet(), "poll_option")

    public override fun fromJson(reader: JsonReader): PollOptionResponse {
        var duration: String? = null
        var pollOption: DownstreamPollOptionDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> duration = stringAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("duration", "duration", reader)
                1 -> pollOption = downstreamPollOptionDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("poll_option", "poll_option", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With input {"duration":"1h"} the loop ends with pollOption still null, so the second
        // check throws missingProperty for poll_option even though duration was read.
        return PollOptionResponse(
            duration = duration ?: throw Util.missingProperty("duration", "duration", reader),
            poll_option = pollOption ?: throw Util.missingProperty("poll_option", "poll_option",
                reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PollOptionResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("duration")
        stringAdapter.toJson(writer, value_.duration)
        writer.name("poll_option")
        downstreamPollOptionDtoAdapter.toJson(writer, value_.poll_option)
        writer.endObject()
    }
}
