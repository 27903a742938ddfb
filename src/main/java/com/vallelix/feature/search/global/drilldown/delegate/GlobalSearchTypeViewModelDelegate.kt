/*
 * Turns each user intent on a search-type screen into a GlobalSearchTypeAction value and passes it
 * to one callback. Every Imp method does no work of its own and keeps no state besides that
 * callback.
 */
package com.vallelix.feature.search.global.drilldown.delegate

import com.vallelix.feature.search.global.SearchItemUiModel

/**
 * Delegate interface for managing global search type interactions.
 * [Imp] forwards each call as a [GlobalSearchTypeAction] to [Imp.postAction].
 */
interface GlobalSearchTypeViewModelDelegate {

    fun subscribe(type: SearchItemUiModel.SearchItemType)

    fun load(type: SearchItemUiModel.SearchItemType)

    fun loadMore(type: SearchItemUiModel.SearchItemType, offset: Int)

    fun submitQuery(query: String?)

    fun navigateToDetail(searchItemUiModel: SearchItemUiModel)

    fun navigateToFeedback()

    class Imp : GlobalSearchTypeViewModelDelegate {

        // Assign this before calling any method. Because it is lateinit, an earlier call throws
        // UninitializedPropertyAccessException.
        lateinit var postAction: (GlobalSearchTypeAction) -> Unit

        override fun subscribe(type: SearchItemUiModel.SearchItemType) {
            postAction(GlobalSearchTypeAction.Subscribe(type))
        }

        override fun load(type: SearchItemUiModel.SearchItemType) {
            postAction(GlobalSearchTypeAction.Load(type))
        }

        override fun loadMore(type: SearchItemUiModel.SearchItemType, offset: Int) {
            // The offset is passed on unchecked, and no range is enforced here.
            postAction(GlobalSearchTypeAction.LoadMore(type, offset))
        }

        override fun submitQuery(query: String?) {
            // A null query becomes the empty string, so SubmitQuery never carries null.
            postAction(GlobalSearchTypeAction.SubmitQuery(query.orEmpty()))
        }

        override fun navigateToDetail(searchItemUiModel: SearchItemUiModel) {
            postAction(GlobalSearchTypeAction.NavigateToDetail(searchItemUiModel))
        }

        override fun navigateToFeedback() {
            postAction(GlobalSearchTypeAction.NavigateToFeedback)
        }
    }
}
