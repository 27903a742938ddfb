/*
 * Converts UpdatePollRequest to and from a JSON object with eleven keys. Only id, name and
 * extraData are required and non-null. The other fields accept JSON null or may be absent, and
 * then the constructor receives null, not a default. Each value goes through one of six adapters
 * taken from Moshi at construction, and fields of the same type share an adapter. Writing emits
 * every key in the order of the options list.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class UpdatePollRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdatePollRequest>() {
    /**
     * The index order of these names drives the when in fromJson. The last key is spelled
     * extraData in the JSON, unlike the snake_case keys before it.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allow_answers",
            "allow_user_suggested_options", "description", "enforce_unique_vote", "id", "is_closed",
            "max_votes_allowed", "name", "options", "voting_visibility", "extraData")

    /**
     * Uses the boxed Boolean type so that a JSON null reads as null; the four boolean flags share
     * this adapter.
     */
    private val nullableBooleanAdapter: JsonAdapter<Boolean?> = moshi.adapter(Boolean::class.javaObjectType,
            emptySet(), "allow_answers")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java,
            emptySet(), "description")

    /**
     * Used for id and name, which fromJson checks for null; description and voting_visibility use
     * the nullable adapter above.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableIntAdapter: JsonAdapter<Int?> = moshi.adapter(Int::class.javaObjectType, emptySet(),
            "max_votes_allowed")

    /**
     * The list itself may be null or absent, and each element goes to the adapter Moshi supplies
     * for UpstreamOptionDto.
     */
    private val nullableListOfUpstreamOptionDtoAdapter:
            JsonAdapter<List<UpstreamOptionDto>?> = moshi.adapter(Types.newParameterizedType(
            MutableList::class.java, UpstreamOptionDto::class.java), emptySet(), "options")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(MutableMap::class.java, String::class.java,
            Any::class.java), emptySet(), "extraData")

    override fun toString(): String = buildString(39) {
            append("GeneratedJsonAdapter(").append("UpdatePollRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdatePollRequest {
        reader.beginObject()
        var allow_answers: Boolean? = null
        var allow_user_suggested_options: Boolean? = null
        var description: String? = null
        var enforce_unique_vote: Boolean? = null
        var id: String? = null
        var is_closed: Boolean? = null
        var max_votes_allowed: Int? = null
        var name: String? = null
        var options: List<UpstreamOptionDto>? = null
        var voting_visibility: String? = null
        var extraData: Map<String, Any>? = null
        while (reader.hasNext()) {
            // Qualified with the class label because the local var options shadows the Options
            // field.
            when (reader.selectName(this@UpdatePollRequestJsonAdapter.options)) {
                // Nullable fields are assigned directly, so a JSON null and a missing key both
                // leave the field null.
                0 -> allow_answers = nullableBooleanAdapter.fromJson(reader)
                1 -> allow_user_suggested_options = nullableBooleanAdapter.fromJson(reader)
                2 -> description = nullableStringAdapter.fromJson(reader)
                3 -> enforce_unique_vote = nullableBooleanAdapter.fromJson(reader)
                // A JSON null for id throws here with its JSON name; a missing id is checked after
                // the loop.
                4 -> id = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("id", "id",
                        reader)
                5 -> is_closed = nullableBooleanAdapter.fromJson(reader)
                6 -> max_votes_allowed = nullableIntAdapter.fromJson(reader)
                7 -> name = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                8 -> options = nullableListOfUpstreamOptionDtoAdapter.fromJson(reader)
                9 -> voting_visibility = nullableStringAdapter.fromJson(reader)
                // extraData must be present and non-null even when empty: {} is accepted, but null
                // or omission throws.
                10 -> extraData = mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Every argument is passed explicitly and no constructor defaults are used, so missing
        // optional keys become null. For example, a body with only id, name and extraData yields
        // null for all other fields.
        return UpdatePollRequest(
            allow_answers = allow_answers,
            allow_user_suggested_options = allow_user_suggested_options,
            description = description,
            enforce_unique_vote = enforce_unique_vote,
            id = id ?: throw Util.missingProperty("id", "id", reader),
            is_closed = is_closed,
            max_votes_allowed = max_votes_allowed,
            name = name ?: throw Util.missingProperty("name", "name", reader),
            options = options,
            voting_visibility = voting_visibility,
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdatePollRequest?) {
        if (value_
            == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        // All eleven keys are written every time, in options order; whether null values appear in
        // the output depends on the writer's null-serialization setting.
        writer.beginObject()
        writer.name("allow_answers")
        nullableBooleanAdapter.toJson(writer, value_.allow_answers)

        writer.name("allow_user_suggested_options")
        nullableBooleanAdapter.toJson(writer, value_.allow_user_suggested_options)

        writer.name("description")
        nullableStringAdapter.toJson(writer, value_.description)

        writer.name("enforce_unique_vote")
        nullableBooleanAdapter.toJson(writer, value_.enforce_unique_vote)

        writer.name("id")
        stringAdapter.toJson(writer, value_.id)

        writer.name("is_closed")
        nullableBooleanAdapter.toJson(writer, value_.is_closed)

        writer.name("max_votes_allowed")
        nullableIntAdapter.toJson(writer, value_.max_votes_allowed)

        writer.name("name")
        stringAdapter.toJson(writer, value_.name)

        writer.name("options")
        nullableListOfUpstreamOptionDtoAdapter.toJson(writer, value_.options)

        writer.name("voting_visibility")
        nullableStringAdapter.toJson(writer, value_.voting_visibility)

        writer.name("extraData")
        mapOfStringAnyAdapter.toJson(writer, value_.extraData)

        writer.endObject()
    }
}
