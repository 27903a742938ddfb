/*
 * Reads and writes MarkDeliveredRequest as a JSON object whose single key,
 * latest_delivered_messages, holds an array. Parsing each element is delegated to the list adapter
 * that Moshi builds for DeliveredMessageDto. fromJson skips unknown keys and fails if the array is
 * null or the key is missing. toJson always writes the key, even for an empty list.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

internal class MarkDeliveredRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<MarkDeliveredRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("latest_delivered_messages")

    /**
     * Moshi builds this list adapter once, and it parses each element with the adapter it supplies
     * for DeliveredMessageDto.
     */
    private val listOfDeliveredMessageDtoAdapter: JsonAdapter<List<DeliveredMessageDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java,
            DeliveredMessageDto::class.java), emptySet(), "latest_delivered_messages")

    public override fun toString(): String = "GeneratedJsonAdapter(MarkDeliveredRequest)"

    public override fun fromJson(reader: JsonReader): MarkDeliveredRequest {
        var latest_delivered_messages: List<DeliveredMessageDto>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                // An empty array is accepted and yields an empty list. Only a JSON null is
                // rejected.
                0 -> latest_delivered_messages =
                        this.listOfDeliveredMessageDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("latest_delivered_messages", "latest_delivered_messages",
                        reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // If the key never appeared, missingProperty is thrown, so a request with no list at all
        // cannot be produced.
        return MarkDeliveredRequest(
            latest_delivered_messages = latest_delivered_messages ?: throw
                    Util.missingProperty("latest_delivered_messages", "latest_delivered_messages",
                    reader)
        )
    }

    /**
     * Null input throws rather than writing a JSON null.
     */
    public override fun toJson(writer: JsonWriter, value_: MarkDeliveredRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latest_delivered_messages")
        this.listOfDeliveredMessageDtoAdapter.toJson(writer, value_.latest_delivered_messages)
        writer.endObject()
    }
}
