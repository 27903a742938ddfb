/*
 * Declares a sealed set of Action values that carry a search item type, a paging offset, a
 * nullable query or a search item, so a `when` over them can be exhaustive.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchItemUiModel
import com.vallelix.viewmodel.rx.Action

sealed class GlobalSearchTypeAction : Action {

    data class Subscribe(val type: SearchItemUiModel.SearchItemType) : GlobalSearchTypeAction()
    data class Load(val type: SearchItemUiModel.SearchItemType) : GlobalSearchTypeAction()
    /**
     * Unlike Load, this also carries an Int offset alongside the type.
     */
    data class LoadMore(val type: SearchItemUiModel.SearchItemType, val offset: Int) : GlobalSearchTypeAction()
    data class SubmitQuery(val query: String?) : GlobalSearchTypeAction()
    data object NavigateToFeedback : GlobalSearchTypeAction()
    data class NavigateToDetail(val searchItemUiModel: SearchItemUiModel) : GlobalSearchTypeAction()
}
