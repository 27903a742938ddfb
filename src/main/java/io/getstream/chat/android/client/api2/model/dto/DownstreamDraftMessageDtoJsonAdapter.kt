/*
 * Maps a draft message JSON object to DownstreamDraftMessageDto and back. fromJson requires "id"
 * and "text" and rejects JSON null for the two boolean flags. It records in a bit mask which of
 * the five mask-tracked fields (attachments, mentioned_users, silent, show_in_channel, extraData)
 * appeared. A complete set calls the constructor directly; otherwise a defaults constructor, found
 * by reflection and cached in constructorRef, receives the mask. toJson writes all seven keys in a
 * fixed order.
 */
package io.getstream.chat.android.client.api2.model.dto

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

internal class DownstreamDraftMessageDtoJsonAdapter(
    moshi: Moshi
) : JsonAdapter<DownstreamDraftMessageDto>() {
    /**
     * The index in this list is what selectName returns. The last key is spelled "extraData" in
     * camel case, unlike the others, so the JSON must use exactly that spelling.
     */
    private val options: JsonReader.Options = JsonReader.Options.of("id", "text", "attachments", "mentioned_users", "silent", "show_in_channel", "extraData")

    private val stringAdapter: JsonAdapter<String> = moshi.adapter(String::class.java, emptySet(),
            "id")

    private val nullableListOfAttachmentDtoAdapter: JsonAdapter<List<AttachmentDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, AttachmentDto::class.java),
            emptySet(), "attachments")

    private val nullableListOfDownstreamUserDtoAdapter: JsonAdapter<List<DownstreamUserDto>?> =
        moshi.adapter(Types.newParameterizedType(List::class.java, DownstreamUserDto::class.java),
            emptySet(), "mentioned_users")

    /**
     * silent and show_in_channel share this primitive boolean adapter, both when reading and when
     * writing.
     */
    private val booleanAdapter: JsonAdapter<Boolean> = moshi.adapter(Boolean::class.javaPrimitiveType,
            emptySet(), "silent")

    private val nullableMapOfStringAnyAdapter: JsonAdapter<Map<String, Any>?> =
        moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java, Any::class.java),
            emptySet(), "extraData")

    /**
     * The defaults constructor is looked up lazily. Being volatile, a lookup made on one thread is
     * visible to the others, and a race only repeats the same lookup.
     */
    @Volatile
    private var constructorRef: Constructor<DownstreamDraftMessageDto>? = null

    /**
     * 47 is the label's length: 21 + 25 + 1.
     */
    public override fun toString(): String = buildString(47) {
        append("GeneratedJsonAdapter(").append("DownstreamDraftMessageDto").append(')')
        }

    @Suppress("UNCHECKED_CAST")
    public override fun fromJson(reader: JsonReader): DownstreamDraftMessageDto {
        // All bits start set. Bits 2 to 6 stand for attachments, mentioned_users, silent,
        // show_in_channel and extraData, and each is cleared when its key is read.
        var mask0 = -1
        var messageId: String? = null
        var text: String? = null
        var attachments: List<AttachmentDto>? = null
        var mentionedUsers: List<DownstreamUserDto>? = null
        // silent starts as false rather than null, so the reflective call never passes null for a
        // primitive boolean parameter when the key is absent. Because the bit stays set, the
        // constructor replaces this placeholder with the declared default.
        var silent: Boolean? = false
        var showInChannel: Boolean? = false
        var extraData: Map<String, Any>? = null
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    messageId = stringAdapter.fromJson(reader)
                    // A present id holding JSON null fails here. An absent id fails after the loop
                    // through missingProperty.
                    if (messageId == null) {
                        throw Util.unexpectedNull("id", "id", reader)
                    }
                }
                1 -> {
                    text = stringAdapter.fromJson(reader)
                    if (text == null) {
                        throw Util.unexpectedNull("text", "text", reader)
                    }
                }
                2 -> {
                    attachments = nullableListOfAttachmentDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffffb.toInt()) // 11111111111111111111111111111011
                }
                3 -> {
                    mentionedUsers = nullableListOfDownstreamUserDtoAdapter.fromJson(reader)
                    mask0 = mask0 and (0xfffffff7.toInt()) // 11111111111111111111111111110111
                }
                4 -> {
                    // The bit is cleared only after the value is checked to be non-null. That
                    // check is what allows the direct-construction branch to use silent!!.
                    silent = booleanAdapter.fromJson(reader)
                    if (silent == null) {
                        throw Util.unexpectedNull("silent", "silent", reader)
                    }
                    mask0 = mask0 and (0xffffffef.toInt()) // 11111111111111111111111111101111
                }
                5 -> {
                    showInChannel = booleanAdapter.fromJson(reader)
                    if (showInChannel == null) {
                        throw Util.unexpectedNull("show_in_channel", "show_in_channel", reader)
                    }
                    mask0 = mask0 and (0xffffffdf.toInt()) // 11111111111111111111111111011111
                }
                6 -> {
                    extraData = nullableMapOfStringAnyAdapter.fromJson(reader)
                    mask0 = mask0 and (0xffffffbf.toInt()) // 11111111111111111111111110111111
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xffffff83 is -1 with bits 2 to 6 cleared (low byte 1000 0011), meaning all five tracked
        // keys appeared. For example, a draft with only id, text and silent gives -1 and
        // 0xffffffef, which is 0xffffffef. That takes the reflective branch with bits 2, 3, 5 and
        // 6 still set.
        if (mask0 == 0xffffff83.toInt()) {
            // All parameters with defaults are set, invoke the constructor directly
            return DownstreamDraftMessageDto(
                id = messageId ?: throw Util.missingProperty("id", "id", reader),
                text = text ?: throw Util.missingProperty("text", "text", reader),
                attachments = attachments,
                mentioned_users = mentionedUsers,
                silent = silent!!,
                show_in_channel = showInChannel!!,
                extraData = extraData
            )
        } else {
            // Reflectively invoke the synthetic defaults constructor
            @Suppress("LocalVariableName")
            val localConstructorRef = this.constructorRef
            // The types must mirror the constructor exactly: two Strings, two Lists, two primitive
            // booleans and a Map, then the Int mask and the marker.
            val constructor: Constructor<DownstreamDraftMessageDto> = localConstructorRef ?:
                DownstreamDraftMessageDto::class.java.getDeclaredConstructor(String::class.java,
                    String::class.java, List::class.java, List::class.java, Boolean::class.javaPrimitiveType,
                    Boolean::class.javaPrimitiveType, Map::class.java, Integer.TYPE,
                    Util.DEFAULT_CONSTRUCTOR_MARKER)
            .also { this.constructorRef = it }
            // The arguments follow the parameter order above. For the two flags, either the value
            // read from the JSON or the false start value is passed.
            return constructor.newInstance(
                messageId ?: throw Util.missingProperty("id", "id", reader),
                text ?: throw Util.missingProperty("text", "text", reader),
                attachments,
                mentionedUsers,
                silent,
                showInChannel,
                extraData,
                mask0,
                /* DefaultConstructorMarker */ null
            )
        }
    }

    /**
     * A null value throws before anything is written, so the writer never holds a half-open
     * object.
     */
    public override fun toJson(writer: JsonWriter, value_: DownstreamDraftMessageDto?) {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("id")
        stringAdapter.toJson(writer, value_.id)
        writer.name("text")
        stringAdapter.toJson(writer, value_.text)
        writer.name("attachments")
        nullableListOfAttachmentDtoAdapter.toJson(writer, value_.attachments)
        writer.name("mentioned_users")
        nullableListOfDownstreamUserDtoAdapter.toJson(writer, value_.mentioned_users)
        writer.name("silent")
        booleanAdapter.toJson(writer, value_.silent)
        writer.name("show_in_channel")
        booleanAdapter.toJson(writer, value_.show_in_channel)
        writer.name("extraData")
        nullableMapOfStringAnyAdapter.toJson(writer, value_.extraData)
        writer.endObject()
    }
}
