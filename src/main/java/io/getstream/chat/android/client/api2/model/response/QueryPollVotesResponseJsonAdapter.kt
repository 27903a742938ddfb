/*
 * Converts a page of poll votes between JSON and QueryPollVotesResponse: optional "next" and
 * "prev" strings plus a required "votes" array read through a DownstreamVoteDto list adapter.
 * fromJson reads keys in any order, ignores unknown ones, and checks only votes for presence.
 * toJson writes next, prev and votes in that order.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamVoteDto

internal class QueryPollVotesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<QueryPollVotesResponse>() {
    public override fun toString(): String = buildString(44) {
        append("GeneratedJsonAdapter(").append("QueryPollVotesResponse").append(')')
    }

    /**
     * Indices follow this list, so selectName returns 0 for "next", 1 for "prev" and 2 for
     * "votes".
     */
    private val options: JsonReader.Options = JsonReader.Options.of("next", "prev", "votes")

    /**
     * One nullable string adapter serves both "next" and "prev", though it was requested under the
     * "next" name.
     */
    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
        emptySet(), "next")

    private val listOfDownstreamVoteDtoAdapter: JsonAdapter<List<DownstreamVoteDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamVoteDto::class.java),
        emptySet(), "votes")

    public override fun fromJson(reader: JsonReader): QueryPollVotesResponse {
        var next: String? = null
        var prev: String? = null
        var votes: List<DownstreamVoteDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> next = nullableStringAdapter.fromJson(reader)
                1 -> prev = nullableStringAdapter.fromJson(reader)
                2 -> votes = listOfDownstreamVoteDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("votes", "votes", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // With {"votes":[],"next":null} the result has an empty vote list and both cursors null;
        // leaving out "votes" throws missingProperty here instead.
        return QueryPollVotesResponse(
            next = next,
            prev = prev,
            votes = votes ?: throw Util.missingProperty("votes", "votes", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: QueryPollVotesResponse?) {
        // Only the top-level value is rejected when null; null next or prev values are passed on
        // to the nullable string adapter below.
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("next")
        nullableStringAdapter.toJson(writer, value_.next)
        writer.name("prev")
        nullableStringAdapter.toJson(writer, value_.prev)
        writer.name("votes")
        listOfDownstreamVoteDtoAdapter.toJson(writer, value_.votes)
        writer.endObject()
    }
}
