/*
 * Bundles a journey's translated title, label and steps with its page and question translations,
 * which are looked up by string key.
 */
package com.vallelix.module.data.model.domain

data class JourneyTranslationModel(
    val eid: String,
    val title: String,
    val label: String,
    val steps: List<StepTranslationModel>,
    val pageTranslations: Map<String, JourneyPageTranslationModel> = emptyMap(),
    val questionTranslations: Map<String, JourneyQuestionTranslationModel> = emptyMap()
) {
    data class StepTranslationModel(
        val eid: String,
        val title: String
    )
}
