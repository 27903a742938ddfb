/*
 * Drives the category content screen on top of CoViewModel and the given interactor, folding each
 * Result into CategoryContentState through stateReducer. Page listing comes from a pages delegate,
 * whose members this class exposes by delegation. The init block hands that delegate this
 * postAction, so its actions feed the same pipeline. Category results and page results update
 * separate fields of the one state.
 */
package com.vallelix.feature.knowledgebase.category.content

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesResult
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class CategoryContentViewModel(
    interactor: CategoryContentInteractor,
    private val knowledgeBasePagesViewModelDelegate: KnowledgeBasePagesViewModelDelegate.Impl,
    private val knowledgeBaseMappers: KnowledgeBaseMappers,
    private val logger: Logger,
) : CoViewModel<Action, Result, CategoryContentState>(interactor),
    KnowledgeBasePagesViewModelDelegate by knowledgeBasePagesViewModelDelegate {
    init {
        // Routes the delegate's actions through this view model's postAction, so their results
        // reach stateReducer.
        knowledgeBasePagesViewModelDelegate.setPostAction { action ->
            postAction(action)
        }
    }

    override fun getDefaultState() = CategoryContentState(
        category = null,
        isLoading = false,
        hasMore = false,
        isRefreshing = false,
        knowledgeBasePages = emptyList(),
        error = OneShot.empty(),
        isEmpty = false,
        isAudienceEnabled = false,
    )

    /**
     * Only posts the action; the category fields arrive later through stateReducer.
     */
    fun fetchCategory(categoryEid: String) = postAction(CategoryContentAction.FetchCategory(categoryEid))

    override fun stateReducer(): (CategoryContentState, Result) -> CategoryContentState {
        return { prevState, result ->
            when (result) {
                is CategoryContentResult.CategoryLoaded -> {
                    prevState.copy(
                        category = knowledgeBaseMappers.mapToCategoryUiModel(result.category),
                        isAudienceEnabled = result.isAudienceEnabled,
                    )
                }

                is CategoryContentResult.Error -> {
                    // Only the error changes, so the previous category and pages stay in state.
                    prevState.copy(error = OneShot(result.error))
                }

                is KnowledgeBasePagesResult.KnowledgeBasePagesLoaded -> {
                    // isEmpty follows the raw page list, so an empty result sets it true. The
                    // loading flags are left for LoadingFinished to clear.
                    prevState.copy(
                        isEmpty = result.pages.isEmpty(),
                        knowledgeBasePages = result.pages.map { knowledgeBaseMappers.mapToPageTileUiModel(it) },
                    )
                }

                is KnowledgeBasePagesResult.LoadingFinished -> {
                    // Clears both flags whichever kind of load started, and stores hasMore from
                    // the result.
                    prevState.copy(
                        isLoading = false,
                        hasMore = result.hasMore,
                        isRefreshing = false,
                    )
                }

                is KnowledgeBasePagesResult.LoadingStarted -> {
                    // A refresh sets isRefreshing instead of isLoading, so isRefreshing true gives
                    // isLoading false. When shouldShowLoading is set, the list is cleared, so
                    // loadingState turns to Loading as long as isLoading is true.
                    prevState.copy(
                        isLoading = !result.isRefreshing,
                        isRefreshing = result.isRefreshing,
                        knowledgeBasePages = if (result.shouldShowLoading) emptyList() else prevState.knowledgeBasePages,
                    )
                }

                is KnowledgeBasePagesResult.Error -> {
                    prevState.copy(
                        error = OneShot(result.error),
                    )
                }

                else -> {
                    // Any other result is reported, and the state is returned unchanged.
                    logger.report("Unhandled result: ${result::class.java.simpleName}")
                    prevState
                }
            }
        }
    }
}
