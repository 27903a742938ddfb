/*
 * Turns knowledge base search actions into screen state. Each public method posts one action, and
 * the reducer folds each incoming result into KnowledgeBaseSearchState. Loading flags, the
 * last-page flag and the page list are set by separate results, so the state changes in steps
 * rather than all at once. When the view model is cleared, it drops the stored searched pages
 * before the base cleanup runs.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.Result

class KnowledgeBaseSearchViewModel(
    private val knowledgeBaseMappers: KnowledgeBaseMappers,
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    interactor: KnowledgeBaseSearchInteractor
) : CoViewModel<Action, Result, KnowledgeBaseSearchState>(interactor) {

    /**
     * Starts idle with no pages and isLastPage true, so no load-more fires before the first
     * result arrives.
     */
    override fun getDefaultState() = KnowledgeBaseSearchState(
        pages = emptyList(),
        isLoading = false,
        isLastPage = true,
        isInitialScreen = false,
        isEmptyContent = false,
        error = null
    )

    @Suppress("ComplexMethod", "LongMethod")
    override fun stateReducer(): (KnowledgeBaseSearchState, Result) -> KnowledgeBaseSearchState = { prevState, result ->
        when (result) {
            KnowledgeBaseSearchResult.LoadingStarted -> prevState.copy(
                isLoading = true
            )
            KnowledgeBaseSearchResult.LoadingFinished -> prevState.copy(
                isLoading = false
            )
            is KnowledgeBaseSearchResult.HasMoreChanges -> prevState.copy(
                isLastPage = !result.hasMore
            )
            is KnowledgeBaseSearchResult.LoadingSucceed -> {
                // The mapped results replace the page list instead of being appended, so each
                // success result must carry the full list to show.
                val results = result.results.map { knowledgeBaseMappers.mapToSearchUiModel(it) }
                // An empty query with no results shows the initial screen, and "faq" with no
                // results shows empty content. Any non-empty result list leaves both flags false.
                prevState.copy(
                    isInitialScreen = result.query.isEmpty() && result.results.isEmpty(),
                    isEmptyContent = result.query.isNotEmpty() && result.results.isEmpty(),
                    pages = results,
                    error = null
                )
            }
            is KnowledgeBaseSearchResult.Error -> prevState.copy(
                isLoading = false,
                isInitialScreen = false,
                isEmptyContent = false,
                error = result.error
            )
            else -> prevState
        }
    }

    fun subscribe() {
        postAction(KnowledgeBaseSearchAction.Subscribe)
    }

    fun load() {
        postAction(KnowledgeBaseSearchAction.Load)
    }

    /**
     * The offset is passed through unchanged, so the caller decides where the next page starts.
     */
    fun loadMore(offset: Int) {
        postAction(KnowledgeBaseSearchAction.LoadMore(offset))
    }

    fun submitQuery(query: String?) {
        // A null query becomes an empty string, which the reducer treats as the initial screen
        // when nothing comes back.
        postAction(KnowledgeBaseSearchAction.SubmitQuery(query.orEmpty()))
    }

    // Not named clear(): the lifecycle library's ViewModel has an internal clear() that a member of that name would hide.
    fun clearSearch() {
        postAction(KnowledgeBaseSearchAction.Clear)
    }

    override fun onCleared() {
        // Removes the pages stored under the searched_pages key, so stored search results do not
        // outlive this view model.
        knowledgeBasePagesRepository.clearPages("searched_pages")
        super.onCleared()
    }
}
