/*
 * Data for one suggestion row: its eid, image, two text lines and item type.
 */
package com.vallelix.feature.search.global

data class SuggestionUiModel(
    val eid: String,
    val image: SearchItemUiModel.ImageSource,
    val primaryText: String,
    val secondaryText: String,
    val searchItemType: SearchItemUiModel.SearchItemType,
) : SearchUiModel()
