/*
 * Reads and writes the JSON body for creating a poll: name, description, a list of option objects,
 * a voting visibility string, three boolean flags and a maximum vote count. Parsing collects each
 * recognised key into a nullable local and skips unknown keys. PollRequest is built only after the
 * object ends, so all eight keys are required. Writing emits all eight keys in the option table's
 * order and hands nested values to adapters obtained from the Moshi instance.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class PollRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PollRequest>() {

    /**
     * Positions 0 to 7 in this table are the branch numbers in fromJson. Inserting or reordering a
     * name means renumbering those branches to match.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "name",
        "description",
        "options",
        "voting_visibility",
        "enforce_unique_vote",
        "max_votes_allowed",
        "allow_user_suggested_options",
        "allow_answers",
    )

    /**
     * Shared by name, description and voting_visibility.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "name"
    )

    /**
     * Built from the parameterized List<UpstreamOptionDto> type, so each array element goes
     * through the element adapter. An empty JSON array becomes an empty list and passes the null
     * check.
     */
    private val listOfUpstreamOptionDtoAdapter: JsonAdapter<List<UpstreamOptionDto>> = moshi.adapter(
        Types.newParameterizedType(
            List::class.java,
            UpstreamOptionDto::class.java
        ),
        emptySet(),
        "options"
    )

    /**
     * Primitive boolean adapter shared by enforce_unique_vote, allow_user_suggested_options and
     * allow_answers.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(
        Boolean::class.javaPrimitiveType,
        emptySet(),
        "enforce_unique_vote"
    )

    /**
     * Used only for max_votes_allowed. The reader rejects numbers that do not fit an Int, but no
     * range check on the count happens here.
     */
    private val intAdapter: JsonAdapter<Int> = moshi.adapter(
        Int::class.javaPrimitiveType,
        emptySet(),
        "max_votes_allowed"
    )

    /**
     * 33 is the exact length of the finished text.
     */
    override fun toString(): String = buildString(33) {
        append("GeneratedJsonAdapter(")
        append("PollRequest")
        append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PollRequest {
        // Each local stays null until its key is read. That is how the final construction tells a
        // missing key from a present one.
        var name: String? = null
        var description: String? = null
        // The trailing underscore keeps this local apart from the options table field. Its error
        // messages therefore name options_ as the property and options as the JSON key.
        var options_: List<UpstreamOptionDto>? = null
        var voting_visibility: String? = null
        var enforce_unique_vote: Boolean? = null
        var max_votes_allowed: Int? = null
        var allow_user_suggested_options: Boolean? = null
        var allow_answers: Boolean? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                // A key given twice keeps its last value. An explicit null fails here rather than
                // at the end.
                0 -> {
                    // name
                    name = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "name",
                        "name",
                        reader
                    )
                }

                1 -> {
                    // description
                    description = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "description",
                        "description",
                        reader
                    )
                }

                // Only the list itself is checked for null; each element is left to the element
                // adapter.
                2 -> {
                    // options_
                    options_ = listOfUpstreamOptionDtoAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "options_",
                        "options",
                        reader
                    )
                }

                3 -> {
                    // voting_visibility
                    voting_visibility = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "voting_visibility",
                        "voting_visibility",
                        reader
                    )
                }

                4 -> {
                    // enforce_unique_vote
                    enforce_unique_vote = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "enforce_unique_vote",
                        "enforce_unique_vote",
                        reader
                    )
                }

                5 -> {
                    // max_votes_allowed
                    max_votes_allowed = intAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "max_votes_allowed",
                        "max_votes_allowed",
                        reader
                    )
                }

                6 -> {
                    // allow_user_suggested_options
                    allow_user_suggested_options = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "allow_user_suggested_options",
                        "allow_user_suggested_options",
                        reader
                    )
                }

                7 -> {
                    // allow_answers
                    allow_answers = booleanAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "allow_answers",
                        "allow_answers",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // skipValue consumes the whole value, including nested objects and arrays, so
                    // the loop resumes at the next name.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Checks run in property order, so when several keys are missing only the first is
        // reported. For example, a body lacking both description and options fails naming
        // description.
        return PollRequest(
            name = name ?: throw missingProperty(
                "name",
                "name",
                reader
            ),
            description = description ?: throw missingProperty(
                "description",
                "description",
                reader
            ),
            options = options_ ?: throw missingProperty(
                "options_",
                "options",
                reader
            ),
            voting_visibility = voting_visibility ?: throw missingProperty(
                "voting_visibility",
                "voting_visibility",
                reader
            ),
            enforce_unique_vote = enforce_unique_vote ?: throw missingProperty(
                "enforce_unique_vote",
                "enforce_unique_vote",
                reader
            ),
            max_votes_allowed = max_votes_allowed ?: throw missingProperty(
                "max_votes_allowed",
                "max_votes_allowed",
                reader
            ),
            allow_user_suggested_options = allow_user_suggested_options ?: throw missingProperty(
                "allow_user_suggested_options",
                "allow_user_suggested_options",
                reader
            ),
            allow_answers = allow_answers ?: throw missingProperty(
                "allow_answers",
                "allow_answers",
                reader
            )
        )
    }

    /**
     * Writes the eight keys in the same order as the option table, each through the adapter that
     * reads it.
     */
    override fun toJson(writer: JsonWriter, value: PollRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("name")
        stringAdapter.toJson(writer, value.name)
        writer.name("description")
        stringAdapter.toJson(writer, value.description)
        writer.name("options")
        // The list adapter writes a JSON array and delegates each element to the UpstreamOptionDto
        // adapter.
        listOfUpstreamOptionDtoAdapter.toJson(writer, value.options)
        writer.name("voting_visibility")
        stringAdapter.toJson(writer, value.voting_visibility)
        writer.name("enforce_unique_vote")
        booleanAdapter.toJson(writer, value.enforce_unique_vote)
        writer.name("max_votes_allowed")
        intAdapter.toJson(writer, value.max_votes_allowed)
        writer.name("allow_user_suggested_options")
        booleanAdapter.toJson(writer, value.allow_user_suggested_options)
        writer.name("allow_answers")
        booleanAdapter.toJson(writer, value.allow_answers)
        writer.endObject()
    }
}
