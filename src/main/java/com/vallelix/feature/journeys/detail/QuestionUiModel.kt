/*
 * Describes one quiz question for display: its choices, the submitted and correct choices, and
 * optional translated texts with their language codes.
 */
package com.vallelix.feature.journeys.detail

data class QuestionUiModel(
    val eid: String,
    val title: String,
    val description: String?,
    val choices: List<ChoiceUiModel>,
    val submittedChoice: ChoiceUiModel?,
    val correctChoice: ChoiceUiModel?,
    val translatedTitle: String? = null,
    val translatedDescription: String? = null,
    val translationLanguageCode: String? = null,
    val originalLanguageCode: String? = null
) {
    /**
     * One answer option; translatedText stays null unless a value is passed.
     */
    data class ChoiceUiModel(
        val eid: String,
        val text: String,
        val translatedText: String? = null
    )
}
