/*
 * Maps a draft JSON object to DownstreamDraftDto and back. fromJson requires "message" and
 * "channel_cid" and records in a bit mask which of the three optional fields appeared. If all
 * three appeared, it calls the constructor directly. Otherwise it uses a defaults constructor that
 * is found by reflection once and cached in constructorRef. toJson writes all five keys in one
 * fixed order through the typed adapters held as fields.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DownstreamDraftDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamDraftDto>() {
    /**
     * The position in this list is the index that selectName returns and that fromJson's when
     * matches on, from 0 through 4.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("message", "channel_cid", "quoted_message", "parent_id", "parent_message")

    private val downstreamDraftMessageDtoAdapter: JsonAdapter<DownstreamDraftMessageDto> =
        moshi.adapter(DownstreamDraftMessageDto::class.java, emptySet(), "message")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "channel_cid")

    /**
     * quoted_message and parent_message share this one adapter.
     */
    private val nullableDownstreamMessageDtoAdapter: JsonAdapter<DownstreamMessageDto?> =
        moshi.adapter(DownstreamMessageDto::class.java, emptySet(), "quoted_message")

    private val nullableStringAdapter: JsonAdapter<String?> = moshi.adapter(String::class.java, emptySet(),
            "parent_id")

    /**
     * This is the cached defaults constructor. Marking it volatile lets a lookup made on one
     * thread be seen by the others, and concurrent first calls at worst repeat the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DownstreamDraftDto>? = null

    /**
     * 40 is the label's length: 21 + 18 + 1.
     */
    public override fun toString(): String = buildString(40) {
        append("GeneratedJsonAdapter(").append("DownstreamDraftDto").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): DownstreamDraftDto {
        var localMessage: DownstreamDraftMessageDto? = null
        // mask0 starts at -1, so all 32 bits are set. A set bit i marks constructor parameter i as
        // one to fill with its declared default. fromJson never clears bits 0 and 1 (message and
        // channel_cid).
        var mask0 = -1
        var channelCid: String? = null
        var quotedMessage: DownstreamMessageDto? = null
        var parentId: String? = null
        var parentMessage: DownstreamMessageDto? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    localMessage = downstreamDraftMessageDtoAdapter.fromJson(reader)
                    // A key that is present but holds JSON null is rejected here. A key that never
                    // appears is caught after the loop by missingProperty.
                    if (localMessage == null) {
                        throw Util.unexpectedNull("message", "message", reader)
                    }
                }
                1 -> {
                    channelCid = stringAdapter.fromJson(reader)
                    if (channelCid == null) {
                        throw Util.unexpectedNull("channel_cid", "channel_cid", reader)
                    }
                }
                2 -> {
                    quotedMessage = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                    // Bit 2 is cleared even when the value is JSON null. An explicit null is
                    // therefore passed on as null instead of being replaced by the default.
                    mask0 = mask0 and (0xfffffffb.toInt()) // 11111111111111111111111111111011
                }
                3 -> {
                    parentId = nullableStringAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7.toInt()) // 11111111111111111111111111110111
                }
                4 -> {
                    parentMessage = nullableDownstreamMessageDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffef.toInt()) // 11111111111111111111111111101111
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffffe3 is -1 with bits 2, 3 and 4 cleared, which happens only when all three
        // optional keys appeared. For example, a payload with only message, channel_cid and
        // parent_id leaves mask0 at 0xfffffff7. That sends it down the reflective branch with bits
        // 2 and 4 still set.
        if (mask0 == 0xffffffe3.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DownstreamDraftDto(
                message = localMessage ?: throw Util.missingProperty("message", "message",
                        reader),
                channel_cid = channelCid ?: throw Util.missingProperty("channel_cid", "channel_cid",
                        reader),
                quoted_message = quotedMessage,
                parent_id = parentId,
                parent_message = parentMessage
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef
            // The parameter types must match the data class constructor, followed by the Int mask
            // and the marker class. Otherwise getDeclaredConstructor throws NoSuchMethodException.
            val constructor: Constructor<DownstreamDraftDto> = localConstructorRef ?:
                DownstreamDraftDto::class.java.getDeclaredConstructor(DownstreamDraftMessageDto::class.java,
                    String::class.java, DownstreamMessageDto::class.java, String::class.java, DownstreamMessageDto::class.java, Integer.TYPE, Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // The arguments follow the parameter order above. mask0 tells the constructor which of
            // quoted_message, parent_id and parent_message to replace with defaults.
            return constructor.newInstance(
                localMessage ?: throw Util.missingProperty("message", "message", reader),
                channelCid ?: throw Util.missingProperty("channel_cid", "channel_cid", reader),
                quotedMessage,
                parentId,
                parentMessage,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    public override fun toJson(writer: JsonWriter, value_: DownstreamDraftDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("message")
        downstreamDraftMessageDtoAdapter.toJson(writer, value_.message)
        writer.name("channel_cid")
        stringAdapter.toJson(writer, value_.channel_cid)
        writer.name("quoted_message")
        nullableDownstreamMessageDtoAdapter.toJson(writer, value_.quoted_message)
        writer.name("parent_id")
        nullableStringAdapter.toJson(writer, value_.parent_id)
        writer.name("parent_message")
        nullableDownstreamMessageDtoAdapter.toJson(writer, value_.parent_message)
        writer.endObject()
    }
}
