/*
 * Maps a shared-location JSON object to DownstreamLocationDto and back, without any default
 * handling. Six keys are required and only "end_at" may be absent or null. fromJson collects the
 * fields into nullable locals. It throws unexpectedNull when a required string key holds JSON
 * null, and missingProperty after the object closes if a required key never appeared. toJson
 * writes all seven keys in the same order as the options list.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.util.Date

internal class DownstreamLocationDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamLocationDto>() {
    /**
     * selectName returns the position in this list, from 0 to 6, and the when branches in fromJson
     * depend on that order.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("channel_cid",
        "message_id", "user_id", "latitude", "longitude", "created_by_device_id", "end_at")

    /**
     * One string adapter serves channel_cid, message_id, user_id and created_by_device_id.
     */
    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channel_cid")

    /**
     * latitude and longitude share this primitive double adapter. This class passes coordinates
     * through without any range check.
     */
    private val doubleAdapter: JsonAdapter<Double> = moshi.adapter(Double::class.javaPrimitiveType,
            emptySet(), "latitude")

    /**
     * How end_at is parsed and formatted depends on the Date adapter registered in the given Moshi
     * instance.
     */
    private val nullableDateAdapter: JsonAdapter<Date?> = moshi.adapter(Date::class.java, emptySet(),
            "end_at")

    /**
     * 43 is the label's length: 21 + 21 + 1.
     */
    public override fun toString(): String = buildString(43) {
        append("GeneratedJsonAdapter(").append("DownstreamLocationDto").append(')')
        }

    public override fun fromJson(reader: JsonReader): DownstreamLocationDto {
        var channelCid: String? = null
        var messageId: String? = null
        var userId: String? = null
        // The coordinates are boxed and start as null, so an absent coordinate is reported as
        // missing instead of becoming 0.0.
        var latitude: Double? = null
        var longitude: Double? = null
        var createdByDeviceId: String? = null
        var endAt: Date? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    channelCid = stringAdapter.fromJson(reader)
                    if (channelCid == null) {
                        throw Util.unexpectedNull("channel_cid", "channel_cid", reader)
                    }
                }
                1 -> {
                    messageId = stringAdapter.fromJson(reader)
                    if (messageId == null) {
                        throw Util.unexpectedNull("message_id", "message_id", reader)
                    }
                }
                2 -> {
                    userId = stringAdapter.fromJson(reader)
                    if (userId == null) {
                        throw Util.unexpectedNull("user_id", "user_id", reader)
                    }
                }
                3 -> {
                    latitude = doubleAdapter.fromJson(reader)
                    if (latitude == null) {
                        throw Util.unexpectedNull("latitude", "latitude", reader)
                    }
                }
                4 -> {
                    longitude = doubleAdapter.fromJson(reader)
                    if (longitude == null) {
                        throw Util.unexpectedNull("longitude", "longitude", reader)
                    }
                }
                5 -> {
                    createdByDeviceId = stringAdapter.fromJson(reader)
                    if (createdByDeviceId == null) {
                        throw Util.unexpectedNull("created_by_device_id", "created_by_device_id", reader)
                    }
                }
                6 -> {
                    // end_at has no null check, so a JSON null and an absent key both leave endAt
                    // null.
                    endAt = nullableDateAdapter.fromJson(reader)
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    // Unknown keys are skipped together with their values, so extra fields in the
                    // payload do not cause an error.
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // The elvis checks run in argument order, so the first absent required field is the one
        // reported. For example, a payload missing both user_id and latitude reports user_id.
        return DownstreamLocationDto(
            channel_cid = channelCid ?: throw Util.missingProperty("channel_cid", "channel_cid",
                    reader),
            message_id = messageId ?: throw Util.missingProperty("message_id", "message_id", reader),
            user_id = userId ?: throw Util.missingProperty("user_id", "user_id", reader),
            latitude = latitude ?: throw Util.missingProperty("latitude", "latitude", reader),
            longitude = longitude ?: throw Util.missingProperty("longitude", "longitude", reader),
            created_by_device_id = createdByDeviceId ?: throw Util.missingProperty("created_by_device_id",
                "created_by_device_id", reader),
            end_at = endAt
        )
    }

    /**
     * end_at goes through the nullable Date adapter. Every other field is written through an
     * adapter that expects a non-null value.
     */
    public override fun toJson(writer: JsonWriter, value_: DownstreamLocationDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("channel_cid")
        stringAdapter.toJson(writer, value_.channel_cid)
        writer.name("message_id")
        stringAdapter.toJson(writer, value_.message_id)
        writer.name("user_id")
        stringAdapter.toJson(writer, value_.user_id)
        writer.name("latitude")
        doubleAdapter.toJson(writer, value_.latitude)
        writer.name("longitude")
        doubleAdapter.toJson(writer, value_.longitude)
        writer.name("created_by_device_id")
        stringAdapter.toJson(writer, value_.created_by_device_id)
        writer.name("end_at")
        nullableDateAdapter.toJson(writer, value_.end_at)
        writer.endObject()
    }
}
