/*
 * Keeps the knowledge base home screen state: the home model, highlighted categories and a paged
 * list of pages, each with its own loading flags and a shared one-shot error. Page loading is
 * delegated to KnowledgeBasePagesViewModelDelegate.Impl, whose results arrive at the same reducer
 * as the home results. The init block gives the delegate this view model's postAction before
 * posting the first actions. The reducer lives in the companion as a pure function that gets the
 * view model passed in only to reach its mappers and logger.
 */
package com.vallelix.feature.knowledgebase.home

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesResult
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class KnowledgeBaseHomeViewModel(
    interactor: KnowledgeBaseHomeInteractor,
    private val logger: Logger,
    private val knowledgeBaseMappers: KnowledgeBaseMappers,
    private val knowledgeBasePagesViewModelDelegate: KnowledgeBasePagesViewModelDelegate.Impl
) :
    CoViewModel<Action, Result, KnowledgeBaseHomeState>(interactor),
    KnowledgeBasePagesViewModelDelegate by knowledgeBasePagesViewModelDelegate {

    companion object {
        /**
         * Takes the view model as a parameter so the static function can use its private mappers
         * and logger without holding state of its own.
         */
        private fun reduce(
            model: KnowledgeBaseHomeViewModel,
            prevState: KnowledgeBaseHomeState,
            result: Result
        ): KnowledgeBaseHomeState {
            return when (result) {
                is KnowledgeBaseHomeResult.HomeLoaded -> {
                    prevState.copy(
                        knowledgeBaseHomeModel = result.knowledgeBaseHomeModel
                    )
                }

                is KnowledgeBaseHomeResult.HighlightedCategoriesLoaded -> {
                    prevState.copy(
                        highlightedCategories = result.categories.map { category ->
                            model.knowledgeBaseMappers.mapToCategoryUiModel(category)
                        }
                    )
                }

                is KnowledgeBasePagesResult.KnowledgeBasePagesLoaded -> {
                    // Replaces the list rather than appending to it, and derives isEmpty from the
                    // domain list; for example, a result with zero pages gives an empty list and
                    // isEmpty true.
                    prevState.copy(
                        knowledgeBasePages = result.pages.map { page ->
                            model.knowledgeBaseMappers.mapToPageTileUiModel(page)
                        },
                        isEmpty = result.pages.isEmpty()
                    )
                }

                is KnowledgeBasePagesResult.LoadingFinished -> {
                    // Clears both page flags whichever one LoadingStarted set, so one finish
                    // result covers a refresh as well as a normal load.
                    prevState.copy(
                        isLoadingPages = false,
                        hasMore = result.hasMore,
                        isRefreshing = false
                    )
                }

                is KnowledgeBasePagesResult.LoadingStarted -> {
                    // The two flags are mutually exclusive here: isRefreshing true gives
                    // isLoadingPages false and isRefreshing true, while false gives the opposite.
                    prevState.copy(
                        isLoadingPages = !result.isRefreshing,
                        isRefreshing = result.isRefreshing
                    )
                }

                // The home results without a leading is are matched by equality, so they must be
                // singleton objects.
                KnowledgeBaseHomeResult.InitLoadingStarted -> {
                    prevState.copy(
                        isLoadingHome = true,
                        isLoadingHighlightedCategories = true
                    )
                }

                KnowledgeBaseHomeResult.HighlightedCategoriesLoadingFinished -> {
                    prevState.copy(isLoadingHighlightedCategories = false)
                }

                KnowledgeBaseHomeResult.HomeLoadingFinished -> {
                    prevState.copy(isLoadingHome = false)
                }

                is KnowledgeBasePagesResult.Error -> {
                    // A page error clears only the page and refresh flags, so any home loading
                    // flags stay as they were.
                    model.logger.report(throwable = result.error)
                    prevState.copy(
                        isLoadingPages = false,
                        isRefreshing = false,
                        error = OneShot(result.error)
                    )
                }

                is KnowledgeBaseHomeResult.Error -> {
                    model.logger.report(throwable = result.error)
                    // A home error clears the home, category and refresh flags but leaves
                    // isLoadingPages untouched, since page loading is tracked by its own results.
                    prevState.copy(
                        isLoadingHome = false,
                        isLoadingHighlightedCategories = false,
                        isRefreshing = false,
                        error = OneShot(result.error)
                    )
                }

                else -> {
                    // Any result not listed above is logged and the previous state is kept
                    // unchanged.
                    model.logger.report("Unhandled result: ${result::class.java.simpleName}")
                    prevState
                }
            }
        }
    }

    init {
        // Registered before init() runs, so actions posted by the delegate go through this view
        // model's postAction.
        knowledgeBasePagesViewModelDelegate.setPostAction(
            this::postAction
        )

        init()
    }

    /**
     * All three loading flags start true, so the screen shows loading before the first result is
     * reduced.
     */
    override fun getDefaultState() = KnowledgeBaseHomeState(
        isLoadingPages = true,
        isLoadingHome = true,
        isLoadingHighlightedCategories = true,
        hasMore = false,
        isRefreshing = false,
        error = OneShot.empty(),
        highlightedCategories = null,
        knowledgeBasePages = null,
        isEmpty = false,
        knowledgeBaseHomeModel = null
    )

    /**
     * The lambda captures this, so every reduction uses this instance's mappers and logger.
     */
    override fun stateReducer(): (KnowledgeBaseHomeState, Result) -> KnowledgeBaseHomeState =
        { prevState, result -> reduce(this, prevState, result) }

    fun init() {
        postAction(KnowledgeBaseHomeAction.LoadData)
        postAction(KnowledgeBaseHomeAction.SubscribeToData)
    }

    /**
     * Posts only LoadData, since the data subscription from init stays in place.
     */
    fun refresh() {
        postAction(KnowledgeBaseHomeAction.LoadData)
    }
}
