/*
 * Reads and writes UpstreamMemberDataDto as a JSON object with keys user_id and extraData. Both
 * keys are required, and a null for either is rejected. fromJson accepts them in any order and
 * skips unknown keys, while toJson always emits both. extraData is carried as a map of string keys
 * to arbitrary values, handled by a Moshi adapter for the parameterized Map type.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
internal class UpstreamMemberDataDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpstreamMemberDataDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "user_id",
        "extraData",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "user_id",
    )

    /**
     * Types.newParameterizedType is needed because Map::class.java alone would lose the String and
     * Any type arguments.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
        emptySet(),
        "extraData",
    )

    /**
     * 21 + 21 + 1 = 43 characters, the full length of the resulting string.
     */
    override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("UpstreamMemberDataDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpstreamMemberDataDto {
        var userId: String? = null
        var extraData: Map<String, Any>? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    userId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "user_id",
                        "user_id",
                        reader,
                    )
                }
                1 -> {
                    // The whole extraData object is decoded as one nested value, so its inner keys
                    // never reach the options table.
                    extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "extraData",
                        "extraData",
                        reader,
                    )
                }
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // An absent key leaves its slot null and throws here; an explicit null has already failed
        // inside the loop.
        return UpstreamMemberDataDto(
            user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader),
        )
    }

    override fun toJson(writer: JsonWriter, value: UpstreamMemberDataDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("user_id")
        stringAdapter.toJson(writer, value.user_id)
        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value.extraData)
        writer.endObject()
    }
}
