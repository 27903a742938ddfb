/*
 * Suggestion header row holding the raw query and its text.
 */
package com.vallelix.feature.search.global

data class SuggestionQueryUiModel(
    val query: String,
    val suggestionHeaderText: String) : SearchUiModel()
