/*
 * Drives the shared knowledge base state. The public methods turn UI events into actions posted to
 * the base view model, which is built with the given interactor. stateReducer folds each returned
 * result into a new KnowledgebaseSharedState. Subscribing to data is posted at construction.
 * Reducer branches only copy fields, except the share error, which is also reported through the
 * logger.
 */
package com.vallelix.feature.knowledgebase.common

import androidx.compose.foundation.lazy.LazyListState
import com.vallelix.ui.models.KnowledgeBaseCategoryUIModel
import com.vallelix.util.Logger
import com.vallelix.viewmodel.coroutines.CoViewModel
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.OneShot
import com.vallelix.viewmodel.rx.Result

class KnowledgebaseSharedViewModel(
    interactor: KnowledgebaseSharedInteractor,
    private val logger: Logger
) : CoViewModel<Action, Result, KnowledgebaseSharedState>(
    interactor
) {
    init {
        // Posted first, at construction, ahead of any action from the UI methods below.
        postAction(KnowledgebaseSharedAction.SubscribeToData)
    }

    /**
     * Starting state has nothing loaded, empty one-shot events, and a new LazyListState positioned
     * at the first item.
     */
    override fun getDefaultState(): KnowledgebaseSharedState =
        KnowledgebaseSharedState(
            title = null,
            currentNavigatorCategory = null,
            selectedNavigatorParentCategory = null,
            currentArticleEid = null,
            navigateToArticle = OneShot.empty(),
            lazyListState = LazyListState(),
            shareArticleUrl = OneShot.empty(),
            error = OneShot.empty()
        )

    /**
     * Results that no branch matches fall to else and leave the state unchanged. For example,
     * NavigateToArticle with eid "a1" sets currentArticleEid to "a1" and navigateToArticle to
     * OneShot("a1").
     */
    override fun stateReducer(): (KnowledgebaseSharedState, Result) -> KnowledgebaseSharedState = { previousState: KnowledgebaseSharedState, result: Result ->
        when (result) {

            is KnowledgebaseSharedResult.TitleLoaded -> previousState.copy(title = result.title)
            is KnowledgebaseSharedResult.NavigateToCategory -> previousState.copy(currentNavigatorCategory = result.category)
            is KnowledgebaseSharedResult.NavigatorParentCategorySelected -> previousState.copy(
                selectedNavigatorParentCategory = result.category
            )

            is KnowledgebaseSharedResult.NavigateToArticle -> previousState.copy(
                currentArticleEid = result.articleEid,
                navigateToArticle = OneShot(result.articleEid)
            )

            is KnowledgebaseSharedResult.ShareArticleUrl -> previousState.copy(shareArticleUrl = OneShot(result.url))
            is KnowledgebaseSharedResult.ShareArticleError -> {
                // Reported as a side effect of reducing, then exposed to the UI as a one-shot
                // error.
                logger.report(throwable = result.throwable)
                previousState.copy(error = OneShot(result.throwable))
            }

            else -> previousState
        }
    }

    fun navigateToCategory(category: KnowledgeBaseCategoryUIModel?) =
        postAction(KnowledgebaseSharedAction.NavigateToCategory(category))

    fun selectParentCategory(category: KnowledgeBaseCategoryUIModel?) =
        postAction(KnowledgebaseSharedAction.SelectParentCategory(category))

    /**
     * Posts the same action as onArticleClick, so opening from a deep link follows the same path
     * as a tap.
     */
    fun openArticleFromDeepLink(articleEid: String) {
        postAction(KnowledgebaseSharedAction.OnArticleClick(articleEid))
    }

    fun onArticleClick(articleEid: String) {
        postAction(KnowledgebaseSharedAction.OnArticleClick(articleEid))
    }

    fun onShareArticleClick(articleEid: String) {
        postAction(KnowledgebaseSharedAction.OnShareArticleClick(articleEid))
    }
}
