/*
 * Lists every result a search drill-down step can report through the Result contract: loading
 * started and finished as plain markers, one success value that carries the hits with their
 * context, a has-more flag, a wrapped error and a navigation target.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchNavigation
import com.vallelix.usecase.model.GenericGroup
import com.vallelix.usecase.model.SearchItemType
import com.vallelix.usecase.model.SearchModelData
import com.vallelix.viewmodel.rx.Result

sealed class GlobalSearchTypeResult : Result {

    data object LoadingStarted : GlobalSearchTypeResult()

    data object LoadingFinished : GlobalSearchTypeResult()

    /**
     * numberOfHits is stored apart from results, so it need not equal results.size.
     */
    data class LoadingSucceed(
        val query: String,
        val results: List<SearchModelData>,
        val isFeedbackActive: Boolean,
        val numberOfHits: Int,
        val searchItemType: SearchItemType,
        val localizedBusinessUnit: GenericGroup,
        val localizedDepartment: GenericGroup
    ) : GlobalSearchTypeResult()

    data class HasMoreChanges(val hasMore: Boolean) : GlobalSearchTypeResult()

    data class Error(val error: Throwable) : GlobalSearchTypeResult()

    data class Navigate(val navigation: SearchNavigation) : GlobalSearchTypeResult()
}
