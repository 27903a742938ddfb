/*
 * Turns tag-screen calls into SelectTagsAction values posted to the CoViewModel base, and folds
 * each SelectTagsResult into a new SelectTagsState through the reducer. The public methods only
 * post actions and never touch state themselves. The reducer always copies the previous state and
 * changes only the fields tied to that result, so loading, paging, list and error updates stay
 * independent of one another.
 */
package com.vallelix.feature.tasks.tags

import com.vallelix.ui.models.TagUiModel
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.OneShot

class SelectTagsViewModel(interactor: SelectTagsInteractor) :
    CoViewModel<SelectTagsAction, SelectTagsResult, SelectTagsState>(interactor) {
    /**
     * Starts empty and not loading, with nothing selected; hasMore, selectedTags and search keep
     * their defaults.
     */
    override fun getDefaultState(): SelectTagsState = SelectTagsState(
        items = listOf(),
        error = OneShot.empty(),
        isLoading = false,
        selectedTagEidList = listOf()
    )

    override fun stateReducer(): (SelectTagsState, SelectTagsResult) -> SelectTagsState = { prevState, result ->
        when (result) {
            SelectTagsResult.LoadingStarted -> {
                prevState.copy(isLoading = true)
            }

            SelectTagsResult.LoadingFinished -> {
                prevState.copy(isLoading = false)
            }

            is SelectTagsResult.HasMoreChanged -> {
                prevState.copy(hasMore = result.hasMore)
            }

            is SelectTagsResult.LoadingSucceeded -> {

                // A tag is marked selected when its eid is in newSelectedTagEidList. For example,
                // tags a and b with the list [b] give a unselected and b selected. Each entry in
                // selectedTags is always built as selected.
                prevState.copy(
                    items = result.tagList.map {
                        TagUiModel.fromDomain(it, result.newSelectedTagEidList.contains(it.eid))
                    },
                    selectedTagEidList = result.newSelectedTagEidList,
                    selectedTags = result.selectedTagModels.map { tag -> TagUiModel.fromDomain(tag, true) },
                    search = result.search
                )
            }

            is SelectTagsResult.Error -> {
                // Each error gets its own new OneShot.
                prevState.copy(error = OneShot(result.throwable))
            }
        }
    }

    /**
     * Posts LoadTags, with 0 as its third argument, before SubscribeToData, in that order. The
     * limit defaults to 1000.
     */
    fun loadTagList(preSelectedTagEidList: List<String>, limit: Int = 1000) {
        postAction(SelectTagsAction.LoadTags(preSelectedTagEidList, limit, 0))
        postAction(SelectTagsAction.SubscribeToData)
    }

    fun loadMore(limit: Int = 1000) {
        postAction(SelectTagsAction.LoadNextPage(limit))
    }

    fun selectTag(tagEid: String) {
        postAction(SelectTagsAction.SelectTag(tagEid))
    }

    fun unSelectTag(tagEid: String) {
        postAction(SelectTagsAction.UnSelectTag(tagEid))
    }

    /**
     * true posts SelectTag and false posts UnSelectTag.
     */
    fun toggleSelection(tagEid: String, isSelected: Boolean) {
        if (isSelected) {
            selectTag(tagEid)
        } else {
            unSelectTag(tagEid)
        }
    }

    /**
     * Null text is passed on unchanged.
     */
    fun searchTags(text: String?) {
        postAction(SelectTagsAction.SearchTags(text))
    }

    fun clearSelection() {
        postAction(SelectTagsAction.ClearSelection)
    }
}
