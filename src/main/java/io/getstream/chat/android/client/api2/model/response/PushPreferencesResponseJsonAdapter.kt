/*
 * Converts push-preference responses between JSON and PushPreferencesResponse using two map
 * adapters from the given Moshi. The first handles a nested map whose outer and inner keys are
 * looked up by user id and cid in getUserChannelPreference; the second handles a flat map whose
 * values are declared nullable. fromJson requires both keys and skips any others. toJson writes
 * both keys, channel preferences first.
 */
package io.getstream.chat.android.client.api2.model.response

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.DownstreamPushPreferenceDto

internal class PushPreferencesResponseJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PushPreferencesResponse>() {
    public override fun toString(): String = buildString(45) {
        append("GeneratedJsonAdapter(").append("PushPreferencesResponse").append(')')
    }

    private val options: JsonReader.Options = JsonReader.Options.of("user_channel_preferences",
        "user_preferences")

    /**
     * Builds the parameterized type Map<String, Map<String, DownstreamPushPreferenceDto>>, so
     * Moshi supplies a map adapter that in turn uses a map adapter for each inner object.
     */
    private val mapOfStringMapOfStringDownstreamPushPreferenceDtoAdapter: JsonAdapter<Map<String,
        Map<String, DownstreamPushPreferenceDto>>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        Types.newParameterizedType(Map::class.java, String::class.java,
        DownstreamPushPreferenceDto::class.java)), emptySet(), "user_channel_preferences")

    /**
     * The reflected type has the same Map<String, DownstreamPushPreferenceDto> shape as the inner
     * map above, because Java types carry no nullability; only the Kotlin declaration marks the
     * values as nullable.
     */
    private val mapOfStringNullableDownstreamPushPreferenceDtoAdapter:
        JsonAdapter<Map<String, DownstreamPushPreferenceDto?>> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
        DownstreamPushPreferenceDto::class.java), emptySet(), "user_preferences")

    public override fun fromJson(reader: JsonReader): PushPreferencesResponse {
        var userChannelPreferences: Map<String, Map<String, DownstreamPushPreferenceDto>>? = null
        var userPreferences: Map<String, DownstreamPushPreferenceDto?>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null for either map throws unexpectedNull, but an empty object {} is
                // accepted and gives an empty map.
                0 -> userChannelPreferences =
                    mapOfStringMapOfStringDownstreamPushPreferenceDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user_channel_preferences", "user_channel_preferences",
                    reader)
                1 -> userPreferences =
                    mapOfStringNullableDownstreamPushPreferenceDtoAdapter.fromJson(reader) ?: throw
                    Util.unexpectedNull("user_preferences", "user_preferences", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both maps must have appeared; if only "user_preferences" was sent, the first check
        // throws missingProperty for user_channel_preferences.
        return PushPreferencesResponse(
            user_channel_preferences = userChannelPreferences ?: throw
                Util.missingProperty("user_channel_preferences", "user_channel_preferences", reader),
            user_preferences = userPreferences ?: throw Util.missingProperty("user_preferences",
                "user_preferences", reader),
        )
    }

    public override fun toJson(writer: JsonWriter, value_: PushPreferencesResponse?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_channel_preferences")
        mapOfStringMapOfStringDownstreamPushPreferenceDtoAdapter.toJson(writer,
                value_.user_channel_preferences)
        writer.name("user_preferences")
        mapOfStringNullableDownstreamPushPreferenceDtoAdapter.toJson(writer,
                value_.user_preferences)
        writer.endObject()
    }
}
