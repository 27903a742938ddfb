/*
 * Gson model pairing an EID with the translation read from the translations key.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class MessageTranslationResponse(
    @SerializedName("EID")
    val eid: String,
    @SerializedName("translations")
    val translation: MessageResponse.TranslationResponse
)
