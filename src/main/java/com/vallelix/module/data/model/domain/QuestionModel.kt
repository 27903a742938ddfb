/*
 * Holds a question with its answer choices, the submitted and correct choice when known, and
 * optional translated text with original and translation language codes.
 */
package com.vallelix.module.data.model.domain

data class QuestionModel(
    val eid: String,
    val title: String,
    val description: String?,
    val choices: List<ChoiceModel>,
    val submittedChoice: ChoiceModel?,
    val correctChoice: ChoiceModel?,
    val translatedTitle: String? = null,
    val translatedDescription: String? = null,
    val translationLanguageCode: String? = null,
    val originalLanguageCode: String? = null
) {
    data class ChoiceModel(
        val eid: String,
        val text: String,
        val translatedText: String? = null
    )
}
