/*
 * One answer input row: last-item, missing and exceeded flags, optional text.
 */
package com.vallelix.ui.models

data class InputAnswerUiModel(
    val isLastItem: Boolean,
    val isMissing: Boolean = false,
    val isExceeded: Boolean = false,
    val text: String? = null,
)
