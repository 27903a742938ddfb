/*
 * Pairs a filter pill's display text with an optional search item type.
 */
package com.vallelix.feature.search.global

data class FilterPillUiModel(
    val text: String,
    val type: SearchItemUiModel.SearchItemType?
)
