/*
 * Moves a poll update body, made of a set map and an unset string set, between JSON and
 * PollUpdateRequest. Reading records in a bit mask which of the two keys appeared. When a key is
 * absent, the object is built through the Kotlin defaults constructor so the class's default fills
 * the gap. That constructor is found by reflection once and cached. Writing emits both keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import com.squareup.moshi.internal.Util.unexpectedNull
import java.lang.reflect.Constructor

internal class PollUpdateRequestJsonAdapter(moshi: Moshi) : JsonAdapter<PollUpdateRequest>() {

    private val options: JsonReader.Options = JsonReader.Options.of(
        "set",
        "unset",
    )

    /**
     * Values are typed Any, so Moshi's Object adapter reads them into maps, lists, strings,
     * doubles and booleans.
     */
    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> = moshi.adapter(
        Types.newParameterizedType(
            Map::class.java,
            String::class.java,
            Any::class.java
        ),
        emptySet(),
        "set"
    )

    private val setOfStringAdapter: JsonAdapter<Set<String>> = moshi.adapter(
        Types.newParameterizedType(
            Set::class.java,
            String::class.java
        ),
        emptySet(),
        "unset"
    )

    override fun toString(): String = buildString(39) {
        append("GeneratedJsonAdapter(")
        append("PollUpdateRequest")
        append(')')
    }

    /**
     * Volatile, so a constructor stored by one thread is seen by others. A race only repeats the
     * lookup of the same constructor.
     */
    @Volatile
    private var constructorRef: Constructor<PollUpdateRequest>? = null

    @Suppress("UNCHECKED_CAST")
    override fun fromJson(reader: JsonReader): PollUpdateRequest {
        var set: Map<String, Any>? = null
        var unset: Set<String>? = null
        // All bits start set. Bit 0 is cleared when set is read and bit 1 when unset is read. A
        // bit still set tells the defaults constructor to use that parameter's default.
        var mask = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(options)) {
                0 -> {
                    // set_
                    set = mapOfStringAnyAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "set_",
                        "set",
                        reader
                    )
                    mask = mask and 1.inv()
                }

                1 -> {
                    // unset
                    unset = setOfStringAdapter.fromJson(reader) ?: throw unexpectedNull(
                        "unset",
                        "unset",
                        reader
                    )
                    mask = mask and 2.inv()
                }

                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // Both properties present: use the primary constructor, otherwise the defaults constructor
        if (mask == 0xfffffffc.toInt()) {
            // Reached when mask is 0xfffffffc (-4), meaning both low bits are cleared. The casts
            // only drop nullability, because each bit is cleared only after a non-null read.
            return PollUpdateRequest(
                set = set as Map<String, Any>,
                unset = unset as Set<String>
            )
        } else {
            // Example: with only set present, mask is -1 and not 1 = -2, so bit 1 stays set and
            // unset takes its default. The looked-up signature is the two properties, the int mask
            // and the marker type.
            val localConstructor = constructorRef
                ?: PollUpdateRequest::class.java.getDeclaredConstructor(
                    Map::class.java,
                    Set::class.java,
                    Int::class.javaPrimitiveType,
                    Util.DEFAULT_CONSTRUCTOR_MARKER
                ).also {
                    constructorRef = it
                }
            // The trailing null fills the marker parameter. An absent key's local goes in as null
            // and is ignored because its mask bit is set.
            return localConstructor.newInstance(set, unset, mask, null)
        }
    }

    override fun toJson(writer: JsonWriter, value: PollUpdateRequest?) {
        if (value == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set")
        mapOfStringAnyAdapter.toJson(writer, value.set)
        writer.name("unset")
        setOfStringAdapter.toJson(writer, value.unset)
        writer.endObject()
    }
}
