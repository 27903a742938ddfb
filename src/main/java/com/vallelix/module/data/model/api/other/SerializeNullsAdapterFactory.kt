package com.vallelix.module.data.model.api.other

import com.google.gson.Gson
import com.google.gson.TypeAdapter
import com.google.gson.TypeAdapterFactory
import com.google.gson.reflect.TypeToken
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonWriter

/**
 * Used with @JsonAdapter on a field whose null must be sent as an explicit JSON null (to clear the
 * value on the server), although the Gson instance drops nulls otherwise.
 */
class SerializeNullsAdapterFactory : TypeAdapterFactory {
    override fun <T> create(gson: Gson, type: TypeToken<T>): TypeAdapter<T> {
        val delegate = gson.getDelegateAdapter(this, type)
        return object : TypeAdapter<T>() {
            override fun write(out: JsonWriter, value: T?) {
                if (value == null) {
                    val serializeNulls = out.serializeNulls
                    out.serializeNulls = true
                    out.nullValue()
                    out.serializeNulls = serializeNulls
                } else {
                    delegate.write(out, value)
                }
            }

            override fun read(reader: JsonReader): T? = delegate.read(reader)
        }
    }
}
