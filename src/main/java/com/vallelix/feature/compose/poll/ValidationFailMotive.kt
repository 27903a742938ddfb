/*
 * Describes why poll validation can fail: a missing recipient, missing fields, or exceeded
 * character limits, the last two carrying the answers plus question and description error flags
 * required by ErrorWithHighlights.
 */
package com.vallelix.feature.compose.poll

import com.vallelix.ui.models.InputAnswerUiModel

sealed class ValidationFailMotive {

    data object MissingRecipient : ValidationFailMotive()

    data class MissingFields(
        override val answers: List<InputAnswerUiModel>,
        override val questionHasError: Boolean,
        override val descriptionHasError: Boolean
    ) : ValidationFailMotive(), ErrorWithHighlights

    data class CharLimitExceeded(
        override val answers: List<InputAnswerUiModel>,
        override val questionHasError: Boolean,
        override val descriptionHasError: Boolean
    ) : ValidationFailMotive(), ErrorWithHighlights
}
