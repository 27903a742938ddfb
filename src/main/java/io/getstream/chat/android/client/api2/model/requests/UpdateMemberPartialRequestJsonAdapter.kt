/*
 * Converts UpdateMemberPartialRequest to and from a JSON object with two required keys: set, a map
 * from string keys to arbitrary values, and unset, a list of strings. Reading skips any other key
 * and fails if either key is absent or null. Writing emits both keys in that order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdateMemberPartialRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateMemberPartialRequest>() {
    /**
     * The position of each name here is the index that fromJson matches on.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

    /**
     * The map values are typed Any, so set can carry values of mixed kinds.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "set")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(MutableList::class.java, String::class.java),
            emptySet(), "unset")

    override fun toString(): String = buildString(48) {
            append("GeneratedJsonAdapter(").append("UpdateMemberPartialRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateMemberPartialRequest {
        reader.beginObject()
        var set_: Map<String, Any>? = null
        var unset: List<String>? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A JSON null here throws at once and names the property, while a missing key is
                // caught only after the loop.
                0 -> set_ = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("set_", "set", reader)
                1 -> unset = listOfStringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("unset", "unset", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both fields are required. For example, {"set":{}} with no unset key throws a
        // missing-property error for unset.
        return UpdateMemberPartialRequest(
            set = set_ ?: throw Util.missingProperty("set_", "set", reader),
            unset = unset ?: throw Util.missingProperty("unset", "unset", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateMemberPartialRequest?) {
        if (value_
            == null) {
            // Null requests are rejected here instead of being written as JSON null.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set")
        mapOfStringAnyAdapter.toJson(writer, value_.set)

        writer.name("unset")
        listOfStringAdapter.toJson(writer, value_.unset)

        writer.endObject()
    }
}
