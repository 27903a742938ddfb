/*
 * Models a question with its choices, the correct and submitted answers, and optional per-language
 * translations whose Fields mirror the question's own title, description and choices.
 */
package com.vallelix.module.data.model.api.response

import com.google.gson.annotations.SerializedName

data class QuestionResponse(
    @SerializedName("EID") val eid: String,
    val title: String,
    val description: String?,
    val correctChoice: Choice?,
    val submittedChoice: Choice?,
    val choices: List<Choice>?,
    val translations: List<Translation>? = null,
    @SerializedName("language") val languageCode: String? = null
) {
    data class Choice(
        @SerializedName("EID") val eid: String,
        val text: String
    )

    data class ChoiceTranslation(
        @SerializedName("EID") val eid: String,
        val text: String
    )

    data class Fields(
        val title: String,
        val description: String?,
        val choices: List<ChoiceTranslation>? = null,
        val correctChoice: ChoiceTranslation? = null,
        val submittedChoice: ChoiceTranslation? = null
    )

    /**
     * Only status is required; fields, label, source and the error members are each nullable.
     */
    data class Translation(
        val status: String,
        val languageCode: String?,
        val label: String? = null,
        val source: String? = null,
        val fields: Fields? = null,
        val errorMessage: String? = null,
        val errorCode: String? = null
    )
}
