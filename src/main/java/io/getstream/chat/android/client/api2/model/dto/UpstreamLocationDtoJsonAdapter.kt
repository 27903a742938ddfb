/*
 * Converts UpstreamLocationDto to and from a JSON object through Moshi. fromJson reads keys in any
 * order into local nullable slots, matched by index against a fixed options table. It builds the
 * DTO only after the object is closed, and fails when latitude, longitude or created_by_device_id
 * is absent or null. toJson writes all four keys in table order. The element adapters are looked
 * up once from the given Moshi in the constructor and reused on every call.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

@Suppress("DEPRECATION", "ReplaceJavaStaticMethodWithKotlinAnalog")
class UpstreamLocationDtoJsonAdapter(moshi: Moshi) : JsonAdapter<UpstreamLocationDto>() {
    /**
     * selectName returns the position in this list, so branches 0 to 3 in fromJson must stay in
     * step with its order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of(
        "latitude",
        "longitude",
        "created_by_device_id",
        "end_at",
    )

    /**
     * Shared by latitude and longitude; fromJson turns any null it returns into an error.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(
        Double::class.java,
        emptySet(),
        "latitude",
    )

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(
        String::class.java,
        emptySet(),
        "created_by_device_id",
    )

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(
        Date::class.java,
        emptySet(),
        "end_at",
    )

    /**
     * Capacity 41 is the exact length: 21 for the prefix, 19 for the DTO name, 1 for the closing
     * parenthesis.
     */
    override fun toString(): String = buildString(41) {
        append("GeneratedJsonAdapter(").append("UpstreamLocationDto").append(')')
    }

    override fun fromJson(reader: JsonReader): UpstreamLocationDto {
        var latitude: Double? = null
        var longitude: Double? = null
        var createdByDeviceId: String? = null
        var endAt: Date? = null

        reader.beginObject()
        while (reader.hasNext()) {
            // Duplicate keys are not rejected: a later occurrence overwrites the earlier value.
            when (reader.selectName(options)) {
                0 -> {
                    latitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "latitude",
                        "latitude",
                        reader,
                    )
                }
                1 -> {
                    longitude = doubleAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "longitude",
                        "longitude",
                        reader,
                    )
                }
                2 -> {
                    createdByDeviceId = stringAdapter.fromJson(reader) ?: throw Util.unexpectedNull(
                        "created_by_device_id",
                        "created_by_device_id",
                        reader,
                    )
                }
                3 -> {
                    // Only end_at may be null or absent, and it then stays null.
                    endAt = nullableDateAdapter.fromJson(reader)
                }
                -1 -> {
                    // selectName gave -1 for an unknown key, so both the name and its value are
                    // skipped to leave the reader on the next key.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()

        // A key never seen throws missingProperty here, which is distinct from the unexpectedNull
        // already thrown inside the loop for an explicit null.
        return UpstreamLocationDto(
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            created_by_device_id = createdByDeviceId
                ?: throw Util.missingProperty("created_by_device_id", "created_by_device_id", reader),
            end_at = endAt,
        )
    }

    override fun toJson(writer: JsonWriter, value: UpstreamLocationDto?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("latitude")
        doubleAdapter.toJson(writer, value.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value.longitude)
        writer.name("created_by_device_id")
        stringAdapter.toJson(writer, value.created_by_device_id)
        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value.end_at)
        writer.endObject()
    }
}
