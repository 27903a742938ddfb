/*
 * Converts UpsertPushPreferencesRequest to and from a JSON object whose single required key,
 * preferences, holds a list of UpstreamPushPreferenceInputDto items. Reading skips other keys and
 * throws if preferences is null or absent. Writing emits that one key.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import io.getstream.chat.android.client.api2.model.dto.UpstreamPushPreferenceInputDto

public class UpsertPushPreferencesRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpsertPushPreferencesRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("preferences")

    /**
     * The parameterized list type lets Moshi pass each element to its adapter for
     * UpstreamPushPreferenceInputDto.
     */
    private val listOfUpstreamPushPreferenceInputDtoAdapter:
            JsonAdapter<List<UpstreamPushPreferenceInputDto>> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, UpstreamPushPreferenceInputDto::class.java), emptySet(),
            "preferences")

    override fun toString(): String = buildString(50) {
            append("GeneratedJsonAdapter(").append("UpsertPushPreferencesRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpsertPushPreferencesRequest {
        reader.beginObject()
        var preferences: List<UpstreamPushPreferenceInputDto>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // An empty array is accepted as an empty list; only a JSON null throws here.
                0 -> preferences = listOfUpstreamPushPreferenceInputDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("preferences", "preferences", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, construction fails with a missing-property error for
        // preferences.
        return UpsertPushPreferencesRequest(
            preferences = preferences ?: throw Util.missingProperty("preferences", "preferences",
                    reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpsertPushPreferencesRequest?) {
        if (value_
            == null) {
            // Null requests are rejected instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("preferences")
        listOfUpstreamPushPreferenceInputDtoAdapter.toJson(writer, value_.preferences)

        writer.endObject()
    }
}
