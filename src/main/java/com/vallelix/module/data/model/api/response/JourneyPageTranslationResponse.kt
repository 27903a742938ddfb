/*
 * Maps one translated journey page, keyed by its EID, with its title, body and label grouped under
 * a translations object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class JourneyPageTranslationResponse(
    @SerializedName("EID")
    val eid: String,
    @SerializedName("translations")
    val translation: TranslationResponse
) {
    data class TranslationResponse(
        val title: String,
        val body: String,
        val label: String
    )
}
