package com.vallelix.feature.search.global

/**
 * A row of the global search lists: a result item, a section title, a "show all" row, a
 * suggestion, a query suggestion header or the feedback row.
 */
sealed class SearchUiModel
