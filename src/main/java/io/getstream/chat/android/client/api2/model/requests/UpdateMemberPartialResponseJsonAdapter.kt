/*
 * Converts UpdateMemberPartialResponse to and from a JSON object whose only required key,
 * channel_member, holds a member that the DownstreamMemberDto adapter from Moshi reads and writes.
 * Other keys are skipped on read.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamMemberDto

public class UpdateMemberPartialResponseJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMemberPartialResponse>() {
    private val options: JsonReader.Options = JsonReader.Options.of("channel_member")

    /**
     * Obtained once at construction and reused for both reading and writing.
     */
    private val downstreamMemberDtoAdapter: JsonAdapter<DownstreamMemberDto> =
            moshi.adapter(DownstreamMemberDto::class.java, emptySet(), "channel_member")

    override fun toString(): String = buildString(49) {
            append("GeneratedJsonAdapter(").append("UpdateMemberPartialResponse").append(')') }

    override fun fromJson(reader: JsonReader): UpdateMemberPartialResponse {
        reader.beginObject()
        var channel_member: DownstreamMemberDto? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A channel_member key with a null value throws here. If the key never appears,
                // the check after the loop throws instead.
                0 -> channel_member = downstreamMemberDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("channel_member", "channel_member", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping both the name and its value keeps the reader aligned, so later keys
                    // are still read.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Construction fails with a missing-property error when channel_member was absent.
        return UpdateMemberPartialResponse(
            channel_member = channel_member ?: throw
                    Util.missingProperty("channel_member", "channel_member", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialResponse?) {
        if (value_
            == null) {
            // A null response is rejected and must go through a null-safe wrapper instead.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_member")
        downstreamMemberDtoAdapter.toJson(writer, value_.channel_member)

        writer.endObject()
    }
}
