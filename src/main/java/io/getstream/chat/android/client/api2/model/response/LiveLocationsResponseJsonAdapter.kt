/*
 * Converts the live-locations response between JSON and LiveLocationsResponse. Its one recognised
 * key, "active_live_locations", holds an array whose elements go through a DownstreamLocationDto
 * list adapter built from the given Moshi. fromJson collects that list while skipping other keys,
 * then checks that it was present. toJson writes the same key from the response's list.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamLocationDto

internal class LiveLocationsResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<LiveLocationsResponse>() {
    /**
     * The capacity 43 is the exact label length: 21 characters for "GeneratedJsonAdapter(", 21 for
     * "LiveLocationsResponse" and 1 for the closing parenthesis.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("LiveLocationsResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("active_live_locations")

    private val listOfDownstreamLocationDtoAdapter: JsonAdapter<List<DownstreamLocationDto>> =
        moshi.adapter(Types.newParameterizedType(List::class.java,
        DownstreamLocationDto::class.java), emptySet(), "active_live_locations")

    public override fun fromJson(reader: JsonReader): LiveLocationsResponse {
        var activeLiveLocations: List<DownstreamLocationDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null array throws unexpectedNull at once, but an empty array [] is
                // accepted and yields an empty list.
                0 -> activeLiveLocations = listOfDownstreamLocationDtoAdapter.fromJson(reader) ?:
                    throw Util.unexpectedNull("active_live_locations", "active_live_locations",
                    reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        return LiveLocationsResponse(
            active_live_locations = activeLiveLocations ?: throw
                Util.missingProperty("active_live_locations", "active_live_locations", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: LiveLocationsResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("active_live_locations")
        listOfDownstreamLocationDtoAdapter.toJson(writer, value_.active_live_locations)
        writer.endObject()
    }
}
