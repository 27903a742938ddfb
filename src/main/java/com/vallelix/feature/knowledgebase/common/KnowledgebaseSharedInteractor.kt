/*
 * Turns a stream of knowledgebase screen actions into result events by merging one branch per
 * action type, so each action kind is handled on its own and can run alongside the others. Only
 * the share-URL branch does blocking work: it runs on the IO dispatcher and reports failures as a
 * result rather than an exception.
 */
package com.vallelix.feature.knowledgebase.common

import com.vallelix.dagger.IoDispatcher
import com.vallelix.module.data.model.domain.UrlType
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository
import com.vallelix.usecase.share.GetShareUrlUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge

class KnowledgebaseSharedInteractor(
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val getShareUrlUseCase: GetShareUrlUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<KnowledgebaseSharedAction, KnowledgebaseSharedResult> {

    override fun actionProcessor(action: Flow<KnowledgebaseSharedAction>): Flow<KnowledgebaseSharedResult> {
        // Within each branch, flatMapLatest cancels the previous inner flow when a new action of
        // that same type arrives, while the other branches keep running.
        return merge(
            action.filterIsInstance<KnowledgebaseSharedAction.SubscribeToData>().flatMapLatest(::subscribeToData),
            action.filterIsInstance<KnowledgebaseSharedAction.NavigateToCategory>().flatMapLatest {
                flowOf(KnowledgebaseSharedResult.NavigateToCategory(it.category))
            },
            action.filterIsInstance<KnowledgebaseSharedAction.SelectParentCategory>().flatMapLatest(::selectParentCategory),
            action.filterIsInstance<KnowledgebaseSharedAction.OnArticleClick>().flatMapLatest(::onArticleClick),
            action.filterIsInstance<KnowledgebaseSharedAction.OnShareArticleClick>().flatMapLatest(::onShareArticleClick)
        )
    }

    private fun subscribeToData(action: KnowledgebaseSharedAction.SubscribeToData): Flow<KnowledgebaseSharedResult> {
        // Null home values are skipped. If a new home arrives before the title is mapped,
        // mapLatest drops the stale one.
        return knowledgeBaseRepository.homeFlow
            .filterNotNull()
            .mapLatest { KnowledgebaseSharedResult.TitleLoaded(it.title) }
    }

    private fun selectParentCategory(action: KnowledgebaseSharedAction.SelectParentCategory): Flow<KnowledgebaseSharedResult> {
        // Picks the parent category when there is one, otherwise the category itself. For example,
        // a child of P yields P, a top-level category yields itself, and a null category yields
        // null.
        return flowOf(KnowledgebaseSharedResult.NavigatorParentCategorySelected(action.category?.parentCategory ?: action.category))
    }

    private fun onArticleClick(action: KnowledgebaseSharedAction.OnArticleClick): Flow<KnowledgebaseSharedResult> {
        return flowOf(KnowledgebaseSharedResult.NavigateToArticle(action.articleEid))
    }

    private fun onShareArticleClick(action: KnowledgebaseSharedAction.OnShareArticleClick): Flow<KnowledgebaseSharedResult> {
        return flow<KnowledgebaseSharedResult> {
            val url = getShareUrlUseCase.execute(UrlType.KnowledgebasePage(action.articleEid))
            emit(KnowledgebaseSharedResult.ShareArticleUrl(url))
        }.catch {
            emit(KnowledgebaseSharedResult.ShareArticleError(it))
        }.flowOn(ioDispatcher)
    }
}
