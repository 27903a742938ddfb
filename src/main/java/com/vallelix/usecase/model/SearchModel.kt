package com.vallelix.usecase.model

/**
 * The search hits of one [searchItemType]: [results] holds the page loaded so far, [numberOfHits]
 * the total the server found, which can be larger.
 */
data class SearchModel(
    val results: List<SearchModelData>,
    val numberOfHits: Int,
    val searchItemType: SearchItemType,
)
