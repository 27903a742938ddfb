package com.vallelix.feature.search.global

/**
 * The feedback row shown under the results; there is only one, so it is an object.
 */
data object SearchFeedbackUiModel : SearchUiModel()
