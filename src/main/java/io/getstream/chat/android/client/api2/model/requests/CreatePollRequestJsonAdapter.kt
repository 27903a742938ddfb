/*
 * Converts CreatePollRequest to and from JSON with Moshi, using a type adapter for each field that
 * is looked up once from the Moshi instance when the adapter is built. fromJson walks the object's
 * keys, matches each known name against the options table, and keeps each value in a nullable
 * local. The request is built only after the object is closed, so every one of the nine keys must
 * appear with a non-null value. toJson writes all nine keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util

public class CreatePollRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<CreatePollRequest>() {
    /**
     * Each name's position here is the index that selectName returns, and the branches in fromJson
     * depend on that order. Inserting a name anywhere except the end shifts every later branch.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("allow_answers",
            "allow_user_suggested_options", "description", "enforce_unique_vote", "max_votes_allowed",
            "name", "options", "voting_visibility", "extraData")

    /**
     * A single Boolean adapter serves all three boolean fields. The trailing name only labels the
     * lookup, not the fields it is used for.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.java, emptySet(),
            "allow_answers")

    /**
     * This adapter is shared by description, name and voting_visibility.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "description")

    private val intAdapter: JsonAdapter<Int> = moshi.adapter(Int::class.java, emptySet(),
            "max_votes_allowed")

    private val listOfUpstreamOptionDtoAdapter: JsonAdapter<List<UpstreamOptionDto>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, UpstreamOptionDto::class.java),
            emptySet(), "options")

    /**
     * Values are typed as Object, so Moshi's default handling applies: nested objects become maps,
     * arrays become lists, and JSON numbers come back as Double.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Object::class.java), emptySet(), "extraData")

    public override fun toString(): String = "GeneratedJsonAdapter(CreatePollRequest)"

    public override fun fromJson(reader: JsonReader): CreatePollRequest {
        // A null local means the key has not been seen yet. A JSON null is rejected inside the
        // loop instead, so the two cases raise different errors.
        var allow_answers: Boolean? = null
        var allow_user_suggested_options: Boolean? = null
        var description: String? = null
        var enforce_unique_vote: Boolean? = null
        var max_votes_allowed: Int? = null
        var name: String? = null
        // The trailing underscore keeps this local from shadowing the options name table that
        // selectName uses.
        var options_: List<UpstreamOptionDto>? = null
        var voting_visibility: String? = null
        var extraData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            // If a key repeats, the later value overwrites the earlier one.
            when (reader.selectName(this.options)) {
                0 -> allow_answers = this.booleanAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "allow_answers", "allow_answers", reader)
                1 -> allow_user_suggested_options = this.booleanAdapter.fromJson(reader) ?:
                        throw Util.unexpectedNull("allow_user_suggested_options",
                        "allow_user_suggested_options", reader)
                2 -> description = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("description", "description", reader)
                3 -> enforce_unique_vote = this.booleanAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("enforce_unique_vote", "enforce_unique_vote", reader)
                4 -> max_votes_allowed = this.intAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("max_votes_allowed", "max_votes_allowed", reader)
                5 -> name = this.stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull("name",
                        "name", reader)
                6 -> options_ = this.listOfUpstreamOptionDtoAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("options_", "options", reader)
                7 -> voting_visibility = this.stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("voting_visibility", "voting_visibility", reader)
                8 -> extraData = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("extraData", "extraData", reader)
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Skipping the name and the value together drops an unknown key along with its
                    // whole value, including nested content, so extra fields do not make parsing
                    // fail.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Each field is required. A key that was never seen throws missingProperty, which names
        // both the Kotlin property and the JSON key.
        return CreatePollRequest(
            allow_answers = allow_answers ?: throw Util.missingProperty("allow_answers",
                    "allow_answers", reader),
            allow_user_suggested_options = allow_user_suggested_options ?: throw
                    Util.missingProperty("allow_user_suggested_options",
                    "allow_user_suggested_options", reader),
            description = description ?: throw Util.missingProperty("description", "description",
                    reader),
            enforce_unique_vote = enforce_unique_vote ?: throw
                    Util.missingProperty("enforce_unique_vote", "enforce_unique_vote", reader),
            max_votes_allowed = max_votes_allowed ?: throw
                    Util.missingProperty("max_votes_allowed", "max_votes_allowed", reader),
            name = name ?: throw Util.missingProperty("name", "name", reader),
            options = options_ ?: throw Util.missingProperty("options_", "options", reader),
            voting_visibility = voting_visibility ?: throw
                    Util.missingProperty("voting_visibility", "voting_visibility", reader),
            extraData = extraData ?: throw Util.missingProperty("extraData", "extraData", reader)
        )
    }

    /**
     * A null value is rejected here. Callers that need to write null must wrap the adapter with
     * nullSafe.
     */
    public override fun toJson(writer: JsonWriter, value_: CreatePollRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("allow_answers")
        this.booleanAdapter.toJson(writer, value_.allow_answers)
        writer.name("allow_user_suggested_options")
        this.booleanAdapter.toJson(writer, value_.allow_user_suggested_options)
        writer.name("description")
        this.stringAdapter.toJson(writer, value_.description)
        writer.name("enforce_unique_vote")
        this.booleanAdapter.toJson(writer, value_.enforce_unique_vote)
        writer.name("max_votes_allowed")
        this.intAdapter.toJson(writer, value_.max_votes_allowed)
        writer.name("name")
        this.stringAdapter.toJson(writer, value_.name)
        writer.name("options")
        this.listOfUpstreamOptionDtoAdapter.toJson(writer, value_.options)
        writer.name("voting_visibility")
        this.stringAdapter.toJson(writer, value_.voting_visibility)
        writer.name("extraData")
        // extraData is written as a nested object under its own key, not merged into the top
        // level.
        this.mapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
