/*
 * Converts UpdateLiveLocationRequest to and from a JSON object with the keys message_id, latitude,
 * longitude, created_by_device_id and end_at. Each value goes through an adapter taken from the
 * Moshi instance at construction. While reading, a bit mask records which of the three nullable
 * fields appeared. When all three appeared, it calls the constructor directly. Otherwise it looks
 * up and caches the constructor variant that takes the mask, so fields that never appeared keep
 * their declared defaults. Writing emits all five keys in a fixed order.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor
import java.util.Date

public class UpdateLiveLocationRequestJsonAdapter(
    moshi: Moshi
) : JsonAdapter<UpdateLiveLocationRequest>() {
    /**
     * selectName returns an index into this list, so the cases in fromJson depend on this order;
     * reordering the names means renumbering those cases.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message_id", "latitude",
            "longitude", "created_by_device_id", "end_at")

    /**
     * Shared by message_id and created_by_device_id; fromJson rejects a JSON null for either one
     * instead of passing it on.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "message_id")

    /**
     * Uses the boxed Double type so that a JSON null reads as null; latitude and longitude share
     * this adapter.
     */
    private val nullableDoubleAdapter: JsonAdapter<Double?> = moshi.adapter(Double::class.javaObjectType,
            emptySet(), "latitude")

    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java,
            emptySet(), "end_at")

    @Volatile
    private var constructorRef: Constructor<UpdateLiveLocationRequest>? = null

    override fun toString(): String = buildString(47) {
            append("GeneratedJsonAdapter(").append("UpdateLiveLocationRequest").append(')') }

    override fun fromJson(reader: JsonReader): UpdateLiveLocationRequest {
        reader.beginObject()
        // Starts with every bit set, and a cleared bit marks a defaulted parameter that appeared
        // in the JSON: bit 1 is latitude, bit 2 is longitude and bit 4 is end_at, matching their
        // constructor positions.
        var mask0 = -1
        var message_id: String? = null
        var latitude: Double? = null
        var longitude: Double? = null
        var created_by_device_id: String? = null
        var end_at: Date? = null
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> message_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("message_id", "message_id", reader)
                1 -> {
                    latitude = nullableDoubleAdapter.fromJson(reader)
                    // 0xfffffffd clears bit 1. The bit is cleared even when the value is a JSON
                    // null, so an explicit null replaces the default.
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                2 -> {
                    longitude = nullableDoubleAdapter.fromJson(reader)
                    mask0 = mask0 and 0xfffffffb.toInt()
                }
                3 -> created_by_device_id = stringAdapter.fromJson(reader) ?: throw
                        Util.unexpectedNull("created_by_device_id", "created_by_device_id", reader)
                4 -> {
                    end_at = nullableDateAdapter.fromJson(reader)
                    mask0 = mask0 and 0xffffffef.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe9 is every bit set except bits 1, 2 and 4, so this holds only when latitude,
        // longitude and end_at all appeared. For example, a body without end_at leaves mask0 at
        // 0xfffffff9 and falls through to the constructor lookup.
        if (mask0 == 0xffffffe9.toInt()) {
            // All parameters with defaults are provided, we're good to go!
            @Suppress("UNCHECKED_CAST")
            return UpdateLiveLocationRequest(
                message_id = message_id ?: throw Util.missingProperty("message_id", "message_id",
                        reader),
                latitude = latitude,
                longitude = longitude,
                created_by_device_id = created_by_device_id ?: throw
                        Util.missingProperty("created_by_device_id", "created_by_device_id",
                        reader),
                end_at = end_at
            )
        }
        // We are missing parameters with defaults, so we need to retrieve the constructor
        val localConstructor: Constructor<UpdateLiveLocationRequest> = this.constructorRef ?:
            UpdateLiveLocationRequest::class.java.getDeclaredConstructor(String::class.java,
                Double::class.javaObjectType, Double::class.javaObjectType, String::class.java,
                Date::class.java, Int::class.javaPrimitiveType, Util.DEFAULT_CONSTRUCTOR_MARKER)
                .also { this.constructorRef = it }
        // The constructor takes the five values, then mask0, whose set bits tell it which
        // parameters get their defaults, then null for the marker parameter. message_id and
        // created_by_device_id are required in both branches and throw if absent.
        return localConstructor.newInstance(
            message_id ?: throw Util.missingProperty("message_id", "message_id", reader),
            latitude,
            longitude,
            created_by_device_id ?: throw Util.missingProperty("created_by_device_id",
                "created_by_device_id", reader),
            end_at,
            mask0,
            null
        )
    }

    override fun toJson(writer: JsonWriter, value_: UpdateLiveLocationRequest?) {
        if (value_
            == null) {
            // A null request must be written through a null-safe wrapper, because this adapter
            // refuses it.
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.message_id)

        writer.name("latitude")
        nullableDoubleAdapter.toJson(writer, value_.latitude)

        writer.name("longitude")
        nullableDoubleAdapter.toJson(writer, value_.longitude)

        writer.name("created_by_device_id")
        stringAdapter.toJson(writer, value_.created_by_device_id)

        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value_.end_at)

        writer.endObject()
    }
}
