/*
 * Maps one translated journey question, keyed by EID, with its texts and its per-choice
 * translations nested under a translations object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class JourneyQuestionTranslationResponse(
    @SerializedName("EID")
    val eid: String,
    @SerializedName("translations")
    val translation: TranslationResponse
) {
    data class TranslationResponse(
        val title: String,
        val description: String?,
        val label: String,
        val choices: List<ChoiceTranslationResponse>
    )

    /**
     * Each choice carries its own EID alongside its translated text.
     */
    data class ChoiceTranslationResponse(
        @SerializedName("EID")
        val eid: String,
        val text: String
    )
}
