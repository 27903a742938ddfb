/*
 * Converts UpstreamPushPreferenceInputDto to and from JSON with Moshi. All four fields are
 * optional: fromJson never throws for a missing or null key and leaves that field null. It also
 * skips keys outside the options table. toJson writes every key in table order and passes nulls
 * through to the element adapters. One nullable string adapter serves both string fields.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import java.util.Date

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class UpstreamPushPreferenceInputDtoJsonAdapter(moshi: Moshi) :
    JsonAdapter<UpstreamPushPreferenceInputDto>() {
    private val options: JsonReader.Options = JsonReader.Options.of(
        "channel_cid",
        "chat_level",
        "disabled_until",
        "remove_disable",
    )

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(
        String::class.java,
        emptySet(),
        "channel_cid",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "disabled_until",
    )

    /**
     * javaObjectType selects the boxed java.lang.Boolean rather than the primitive, so the adapter
     * type can carry null.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(
        Boolean::class.javaObjectType,
        emptySet(),
        "remove_disable",
    )

    /**
     * 52 = 21 for the prefix + 30 for the DTO name + 1 for the parenthesis.
     */
    override fun toString(): String = buildString(52) {
        append("GeneratedJsonAdapter(").append("UpstreamPushPreferenceInputDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpstreamPushPreferenceInputDto {
        var channelCid: String? = null
        var chatLevel: String? = null
        var disabledUntil: Date? = null
        var removeDisable: Boolean? = null

        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // Each branch simply assigns, so a duplicated key keeps its last value and an
                // explicit null clears an earlier one.
                0 -> channelCid = nullableStringAdapter.fromJson(reader)
                1 -> chatLevel = nullableStringAdapter.fromJson(reader)
                2 -> disabledUntil = nullableDateAdapter.fromJson(reader)
                3 -> removeDisable = nullableBooleanAdapter.fromJson(reader)
                -1 -> {
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // No required-field check is needed; an empty object {} yields a DTO with all four fields
        // null.
        return UpstreamPushPreferenceInputDto(
            channel_cid = channelCid,
            chat_level = chatLevel,
            disabled_until = disabledUntil,
            remove_disable = removeDisable,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpstreamPushPreferenceInputDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        // Null fields are still named here; whether they appear as JSON null or are dropped
        // follows the writer's serializeNulls setting.
        writer.name("channel_cid")
        nullableStringAdapter.toJson(writer, value.channel_cid)
        writer.name("chat_level")
        nullableStringAdapter.toJson(writer, value.chat_level)
        writer.name("disabled_until")
        nullableDateAdapter.toJson(writer, value.disabled_until)
        writer.name("remove_disable")
        nullableBooleanAdapter.toJson(writer, value.remove_disable)
        writer.endObject()
    }
}
