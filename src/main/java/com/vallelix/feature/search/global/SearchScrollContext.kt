package com.vallelix.feature.search.global

/**
 * Scroll state decided by which result type was clicked.
 */
data class SearchScrollContext(
    /**
     * Type of the result that was clicked
     */
    val type: SearchItemUiModel.SearchItemType?
) {
    /**
     * Scrolls to the top only when no result type was clicked.
     */
    fun shouldScrollToTop(): Boolean {
        return type == null
    }
}
