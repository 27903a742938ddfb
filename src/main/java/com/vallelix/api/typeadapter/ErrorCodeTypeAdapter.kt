package com.vallelix.api.typeadapter

import com.google.gson.TypeAdapter
import com.google.gson.stream.JsonReader
import com.google.gson.stream.JsonToken
import com.google.gson.stream.JsonWriter
import com.vallelix.module.data.model.error.ApiError

import java.io.IOException

/**
 * Maps ApiError.Code to and from its JSON number. A number with no matching code reads as
 * GENERIC_ERROR, a null or non-number token as null.
 */
class ErrorCodeTypeAdapter : TypeAdapter<ApiError.Code?>() {

    @Throws(IOException::class)
    override fun write(jsonWriter: JsonWriter, code: ApiError.Code?) {
        if (code == null) {
            jsonWriter.nullValue()
        } else {
            jsonWriter.value(code.value().toLong())
        }
    }

    @Throws(IOException::class)
    override fun read(jsonReader: JsonReader): ApiError.Code? {
        return when (jsonReader.peek()) {
            JsonToken.NUMBER -> ApiError.Code.findByCode(jsonReader.nextInt()) ?: ApiError.Code.GENERIC_ERROR
            else -> {
                jsonReader.skipValue()
                null
            }
        }
    }
}
