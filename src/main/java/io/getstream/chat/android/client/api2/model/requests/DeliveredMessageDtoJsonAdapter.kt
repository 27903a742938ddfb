/*
 * Reads and writes DeliveredMessageDto as a JSON object with two required string keys, cid and id.
 * fromJson collects both keys in any order, skips unknown keys, and throws if either key is null
 * or absent. toJson always writes cid first and then id.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util

public class DeliveredMessageDtoJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<DeliveredMessageDto>() {
    /**
     * Index 0 is cid and index 1 is id in the when below.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("cid", "id")

    /**
     * One String adapter reads and writes both fields.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "cid")

    public override fun toString(): String = "GeneratedJsonAdapter(DeliveredMessageDto)"

    public override fun fromJson(reader: JsonReader): DeliveredMessageDto {
        var cid: String? = null
        var id: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> cid = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("cid",
                        "cid", reader)
                1 -> id = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id",
                        "id", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both keys are required. For example, {"cid":"x"} on its own fails with missingProperty
        // for id.
        return DeliveredMessageDto(
            cid = cid ?: throw Util.missingProperty("cid", "cid", reader),
            id = id ?: throw Util.missingProperty("id", "id", reader)
        )
    }

    /**
     * A null value throws immediately. Writing null needs the nullSafe wrapper.
     */
    public override fun toJson(writer: JsonWriter, value_: DeliveredMessageDto?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("cid")
        this.stringAdapter.toJson(writer, value_.cid)
        writer.name("id")
        this.stringAdapter.toJson(writer, value_.id)
        writer.endObject()
    }
}
