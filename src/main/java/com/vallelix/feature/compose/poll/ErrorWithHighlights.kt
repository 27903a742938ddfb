package com.vallelix.feature.compose.poll

import com.vallelix.ui.models.InputAnswerUiModel

/**
 * A validation failure that marks which poll inputs to highlight.
 */
interface ErrorWithHighlights {
    val answers: List<InputAnswerUiModel>
    val questionHasError: Boolean
    val descriptionHasError: Boolean
}
