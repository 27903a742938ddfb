/*
 * Converts PartialUpdatePollRequest to and from JSON, with a map of fields to set and a list of
 * field names to unset. fromJson records which of the two keys it saw in a bit mask. When both are
 * present it calls the plain constructor. Otherwise it calls, through cached reflection, the
 * constructor that fills in Kotlin defaults for the missing ones. toJson always writes both keys.
 */
package io.getstream.chat.android.client.api2.model.requests

import com.squareup.moshi.JsonAdapter
import com.squareup.moshi.JsonReader
import com.squareup.moshi.JsonWriter
import com.squareup.moshi.Moshi
import com.squareup.moshi.Types
import com.squareup.moshi.internal.Util
import java.lang.reflect.Constructor

public class PartialUpdatePollRequestJsonAdapter(
    moshi: Moshi,
) : JsonAdapter<PartialUpdatePollRequest>() {
    private val options: JsonReader.Options = JsonReader.Options.of("set", "unset")

    private val mapOfStringAnyAdapter: JsonAdapter<Map<String, Any>> =
            moshi.adapter(Types.newParameterizedType(Map::class.java, String::class.java,
            Object::class.java), emptySet(), "set")

    private val listOfStringAdapter: JsonAdapter<List<String>> =
            moshi.adapter(Types.newParameterizedType(List::class.java, String::class.java),
            emptySet(), "unset")

    @Volatile
    private var constructorRef: Constructor<PartialUpdatePollRequest>? = null

    public override fun toString(): String = "GeneratedJsonAdapter(PartialUpdatePollRequest)"

    public override fun fromJson(reader: JsonReader): PartialUpdatePollRequest {
        var set__: Map<String, Any>? = null
        var unset: List<String>? = null
        // The mask starts with every bit set. Reading set clears bit 0 and reading unset clears
        // bit 1, so a bit that is still set marks a parameter that should take its default.
        var mask0 = -1
        reader.beginObject()
        while (reader.hasNext()) {
            when (reader.selectName(this.options)) {
                0 -> {
                    set__ = this.mapOfStringAnyAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("set_", "set", reader)
                    mask0 = mask0 and 0xfffffffe.toInt()
                }
                1 -> {
                    unset = this.listOfStringAdapter.fromJson(reader) ?: throw
                            Util.unexpectedNull("unset", "unset", reader)
                    mask0 = mask0 and 0xfffffffd.toInt()
                }
                -1 -> {
                    // Unknown name, skip it.
                    reader.skipName()
                    reader.skipValue()
                }
            }
        }
        reader.endObject()
        // 0xfffffffc is -1 with bits 0 and 1 cleared, meaning both keys were read, so the non-null
        // assertions below cannot fail.
        return if (mask0 == 0xfffffffc.toInt()) {
            PartialUpdatePollRequest(
                set = set__!!,
                unset = unset!!
            )
        } else {
            // At least one key was missing. For example, if only set is present, mask0 is
            // 0xfffffffe. Bit 1 is still set, so the constructor substitutes the default for unset
            // and ignores the null passed in for it.
            val localConstructor: Constructor<PartialUpdatePollRequest>? = this.constructorRef
            if (localConstructor == null) {
                // The looked-up constructor takes both properties, then the int mask, then the
                // marker argument, which is passed as null.
                val newConstructor =
                        PartialUpdatePollRequest::class.java.getDeclaredConstructor(
                        Map::class.java, List::class.java, Int::class.javaPrimitiveType,
                        Util.DEFAULT_CONSTRUCTOR_MARKER)
                this.constructorRef = newConstructor
                newConstructor
            } else {
                localConstructor
            }.newInstance(set__, unset, mask0, null)
        }
    }

    /**
     * Both keys are always written, so a value that came from a default is emitted, not omitted.
     */
    public override fun toJson(writer: JsonWriter, value_: PartialUpdatePollRequest?): Unit {
        if (value_ == null) {
            throw NullPointerException("value_ was null! Wrap in .nullSafe() to write nullable values.")
        }
        writer.beginObject()
        writer.name("set")
        this.mapOfStringAnyAdapter.toJson(writer, value_.set)
        writer.name("unset")
        this.listOfStringAdapter.toJson(writer, value_.unset)
        writer.endObject()
    }
}
