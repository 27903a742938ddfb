/*
 * A Gson adapter that writes an Instant as whole epoch seconds and reads a JSON number back into
 * an Instant, returning null for anything else.
 */
package com.vallelix.api.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.time.Instant

class InstantTypeAdapter : TypeAdapter<Instant?>() {

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, instant: Instant?) {
        // JsonWriter.value returns the writer, so this returns early whenever instant is set.
        // Sub-second precision is dropped, so 1.5 seconds after the epoch is written as 1.
        if (instant != null && jsonWriter.value(instant.epochSecond) != null) return

        jsonWriter.nullValue()
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): Instant? {
        if (jsonReader.hasNext()) {
            val token = jsonReader.peek()
            if (token === JsonToken.NUMBER) {
                return Instant.ofEpochSecond(jsonReader.nextLong())
            } else {
                // Any token that is not a number is consumed with nextNull, which accepts only a
                // JSON null and throws on a string or other value.
                jsonReader.nextNull()
            }
        }

        return null
    }
}
