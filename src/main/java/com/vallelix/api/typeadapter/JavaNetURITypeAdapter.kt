/*
 * A Gson adapter that converts java.net.URI to and from its JSON string form, escaping spaces when
 * reading.
 */
package com.vallelix.api.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException
import java.net.URI

class JavaNetURITypeAdapter: TypeAdapter<URI?>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: URI?) {
        if (value != null) {
            out.value(value.toString())
        } else {
            out.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): URI? {
        if (reader.hasNext()) {
            var uriValue = reader.nextString().trim()
            if (uriValue.contains(" "))
                // The URI constructor rejects raw spaces, so spaces left after trimming are
                // escaped, and " a b.png " becomes a%20b.png.
                uriValue = uriValue.replace(" ", "%20")
            return URI(uriValue)
        }
        return null
    }
}
