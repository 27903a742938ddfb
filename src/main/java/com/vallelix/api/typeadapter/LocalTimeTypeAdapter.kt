/*
 * A Gson adapter that stores a LocalTime as its ISO text, such as 09:30 or 09:30:15, and reads it
 * back from a JSON string, returning null for other tokens.
 */
package com.vallelix.api.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.time.LocalTime

class LocalTimeTypeAdapter : TypeAdapter<LocalTime?>() {
    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, time: LocalTime?) {
        // LocalTime.toString omits zero seconds, so 09:30:00 is written as 09:30, which
        // LocalTime.parse still accepts on the way back.
        if (time != null && jsonWriter.value(time.toString()) != null) return

        jsonWriter.nullValue()
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): LocalTime? {
        if (jsonReader.hasNext()) {
            val token = jsonReader.peek()
            if (token === JsonToken.STRING) {
                // LocalTime.parse throws DateTimeParseException on text that is not an ISO time,
                // and that exception propagates out of read.
                return LocalTime.parse(jsonReader.nextString())
            } else {
                jsonReader.nextNull()
            }
        }

        return null
    }
}
