/*
 * Journey eid and title, plus eid and title for each step.
 */
package com.vallelix.ui.models

data class JourneyTranslationUiModel(
    val eid: String,
    val title: String,
    val steps: List<StepTranslationUiModel>,
) {
    data class StepTranslationUiModel(
        val eid: String,
        val title: String,
    )
}
