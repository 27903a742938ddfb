/*
 * Carries a journey question's translated texts; description may be null, and choices keep their
 * list order.
 */
package com.vallelix.module.data.model.domain

data class JourneyQuestionTranslationModel(
    val eid: String,
    val title: String,
    val description: String?,
    val label: String,
    val choices: List<ChoiceTranslationModel>
) {
    data class ChoiceTranslationModel(
        val eid: String,
        val text: String
    )
}
