/*
 * Gson model of a translated journey, with title, label and per-step titles under the JSON
 * "translations" object.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class JourneyTranslationResponse(
    @SerializedName("EID")
    val eid: String,
    @SerializedName("translations")
    val translation: TranslationResponse,
) {
    data class TranslationResponse(
        val title: String,
        val label: String,
        val steps: List<StepTranslationResponse>,
    )

    /**
     * Each step carries its own EID so its title can be matched to a step in the journey.
     */
    data class StepTranslationResponse(
        @SerializedName("EID")
        val eid: String,
        val title: String,
    )
}
