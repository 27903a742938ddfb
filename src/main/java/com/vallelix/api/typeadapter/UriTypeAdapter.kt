/*
 * A Gson adapter for android.net.Uri that writes the Uri's string form and reads a JSON string
 * back through Uri.parse.
 */
package com.vallelix.api.typeadapter

import android.net.Uri

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

import java.io.IOException

class UriTypeAdapter : TypeAdapter<Uri>() {

    @Throws(IOException::class)
    override fun write(out: JsonWriter, value: Uri?) {
        if (value != null) {
            out.value(value.toString())
        } else {
            out.nullValue()
        }
    }

    @Throws(IOException::class)
    override fun read(reader: JsonReader): Uri? {
        if (reader.hasNext()) {
            // Unlike the java.net.URI adapter, this adapter does not trim the text or escape
            // spaces before parsing.
            return Uri.parse(reader.nextString())
        }
        return null
    }
}
