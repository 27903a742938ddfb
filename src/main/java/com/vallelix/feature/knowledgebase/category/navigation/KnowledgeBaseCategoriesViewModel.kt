/*
 * Holds the knowledge base categories screen state and changes it only by folding each incoming
 * result into a copy of the previous state. Public methods just post actions; the interactor is
 * handed to the CoViewModel base. Page behaviour comes from the delegate. Its post action is wired
 * to this model in init, so page actions join the same action stream. Page results are reduced
 * here next to category results.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.feature.knowledgebase.KnowledgeBaseMappers
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesResult
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesViewModelDelegate
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

/**
 * Pages methods are forwarded to the given Impl by class delegation, and init wires that same
 * instance to postAction.
 */
class KnowledgeBaseCategoriesViewModel(
    interactor: KnowledgeBaseCategoriesInteractor,
    knowledgeBasePagesViewModelDelegate: KnowledgeBasePagesViewModelDelegate.Impl,
    private val knowledgeBaseMappers: KnowledgeBaseMappers,
    private val logger: Logger
) : CoViewModel<Action, Result, KnowledgeBaseCategoriesState>(interactor),
    KnowledgeBasePagesViewModelDelegate by knowledgeBasePagesViewModelDelegate {

    /**
     * Idle start: not loading, no further pages assumed, no categories, nothing expanded, no
     * error.
     */
    override fun getDefaultState() = KnowledgeBaseCategoriesState(
        isLoading = false,
        hasMore = false,
        error = OneShot.empty(),
        parentCategoryEid = null,
        knowledgeBaseCategories = emptyList(),
        expandedCategory = null,
        knowledgeBasePages = emptyList(),
        isEmpty = false,
        isLoadingPages = false
    )

    /**
     * Category and page loading use separate flags: a category Error clears isLoading, while a
     * pages Error sets only the error and leaves isLoadingPages as it was.
     */
    override fun stateReducer() = { prevState: KnowledgeBaseCategoriesState, result: Result ->
        when (result) {
            is KnowledgeBaseCategoriesResult.LoadingStarted -> prevState.copy(isLoading = result.isLoading)
            is KnowledgeBaseCategoriesResult.LoadingFinished -> prevState.copy(
                isLoading = false,
                hasMore = result.hasMore
            )
            is KnowledgeBaseCategoriesResult.KnowledgeBaseCategoriesLoaded -> prevState.copy(
                isLoading = false,
                hasMore = false,
                knowledgeBaseCategories = result.categories.map {
                    // The loaded list replaces the current categories rather than appending, and
                    // hasMore is forced to false.
                    knowledgeBaseMappers.mapToCategoryUiModel(it)
                }
            )

            is KnowledgeBasePagesResult.KnowledgeBasePagesLoaded -> prevState.copy(
                knowledgeBasePages = result.pages.map {
                    // Pages are replaced as a whole by the mapped tile models.
                    knowledgeBaseMappers.mapToPageTileUiModel(it)
                }
            )

            is KnowledgeBaseCategoriesResult.OnExpandedCategoryChanged -> {
                // Collapsing the category drops the pages shown for it
                prevState.copy(
                    knowledgeBasePages = if (result.category != null) prevState.knowledgeBasePages else emptyList(),
                    expandedCategory = result.category
                )
            }

            is KnowledgeBasePagesResult.LoadingStarted -> prevState.copy(isLoadingPages = true)
            is KnowledgeBasePagesResult.LoadingFinished -> prevState.copy(isLoadingPages = false)
            is KnowledgeBaseCategoriesResult.Error -> prevState.copy(isLoading = false, error = OneShot(result.error))
            is KnowledgeBasePagesResult.Error -> prevState.copy(error = OneShot(result.error))
            else -> {
                // Unknown results are reported to the logger but never fail the reducer; state
                // stays unchanged.
                logger.report("Unhandled result: ${result::class.java.simpleName}")
                prevState
            }
        }
    }

    init {
        // Without this, actions posted by the delegate would not enter this view model's action
        // stream.
        knowledgeBasePagesViewModelDelegate.setPostAction(::postAction)
    }

    /**
     * Only posts an action; the visible state changes later, when a matching result reaches
     * stateReducer.
     */
    fun fetchCategories(categoryEid: String?, offset: Int) {
        postAction(KnowledgeBaseCategoriesAction.FetchKnowledgeBaseCategories(categoryEid, offset))
    }

    /**
     * Posts a subscribe action for categoryEid; like the other public methods, it changes no state
     * directly.
     */
    fun subscribeToCategoriesData(categoryEid: String?) {
        postAction(KnowledgeBaseCategoriesAction.SubscribeToData(categoryEid))
    }

    /**
     * Passing null collapses the category, and the reducer then empties knowledgeBasePages. A
     * non-null category keeps the current pages until new ones are loaded.
     */
    fun setExpandedCategory(category: KnowledgeBaseCategoryUIModel?) {
        postAction(KnowledgeBaseCategoriesAction.SetExpandedCategory(category))
    }
}
