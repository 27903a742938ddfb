/*
 * Converts the one-field body for suggesting a poll option, a required text string, between JSON
 * and SuggestPollOptionRequest. Unknown keys are skipped and a repeated text key keeps its last
 * value. Both a JSON null and an absent key end in an exception instead of an object.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util.missingProperty
import com.squareup.moshi.internal.Util.unexpectedNull

internal class SuggestPollOptionRequestJsonAdapter(moshi: Moshi) :
    JsonAdapter<SuggestPollOptionRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "text",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "text"
    )

    /**
     * 46 is the exact length of the finished text.
     */
    override fun toString(): String = buildString(46) {
        append("GeneratedJsonAdapter(")
        append("SuggestPollOptionRequest")
        append(')')
    }

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): SuggestPollOptionRequest {
        var text: String? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // text
                    text = stringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "text",
                        "text",
                        reader
                    )
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        // After the object closes, a text still null means the key never appeared, since a present
        // null already threw above.
        reader.endObject()
        return SuggestPollOptionRequest(
            text = text ?: throw missingProperty(
                "text",
                "text",
                reader
            )
        )
    }

    /**
     * Output is a one-key object, for example {"text":"Blue"} for text Blue.
     */
    override fun toJson(writer: JsonWriter, value: SuggestPollOptionRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("text")
        stringAdapter.toJson(writer, value.text)
        writer.endObject()
    }
}
