/*
 * Holds one quiz choice for display, with mutable selection and correctness fields.
 */
package com.vallelix.feature.journeys.quiz

data class ChoiceUiModel(
    val eid: String,
    val text: String,
    var isSelected: Boolean,
    var isCorrectAnswer: Boolean?
)
