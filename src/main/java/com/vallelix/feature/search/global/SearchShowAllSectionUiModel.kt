/*
 * Row model for a "show all" link of one result category.
 */
package com.vallelix.feature.search.global

data class SearchShowAllSectionUiModel(
    val text: String,
    val type: SearchItemUiModel.SearchItemType
) : SearchUiModel()
