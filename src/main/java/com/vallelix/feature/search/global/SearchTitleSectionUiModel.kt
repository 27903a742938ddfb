/*
 * Section title row in the search list, tagged with a category.
 */
package com.vallelix.feature.search.global

data class SearchTitleSectionUiModel(
    val text: String,
    val type: SearchItemUiModel.SearchItemType
) : SearchUiModel()
