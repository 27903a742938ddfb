package com.vallelix.usecase.model

/**
 * Represents a model for being used in user interface filtering.
 */
sealed class FilterModel {
    /**
     * Number of hits for each filter
     */
    abstract val numberOfHits: Int

    /**
     * All filter model.
     * Used to filter all different search types.
     */
    data class AllFilterModel(
        override val numberOfHits: Int
    ) : FilterModel()

    /**
     * Filter model used to filter search results based on [SearchItemType].
     */
    data class SearchFilterModel(
        /**
         * Search type associated with filter.
         */
        val type: SearchItemType,

        override val numberOfHits: Int
    ) : FilterModel()
}
