/*
 * Turns a stream of screen actions into a stream of results for the knowledge base home screen.
 * actionProcessor routes each action by type: page actions go to the pages delegate, LoadData
 * starts the one-shot loading in loadData, and SubscribeToData starts observing the repository in
 * subscribeToData. Loading emits only start, finish and error markers, while the home and
 * highlighted categories themselves arrive through the repository flows.
 */
package com.vallelix.feature.knowledgebase.home

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesAction
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseHighlightedCategoriesUseCase
import com.vallelix.feature.knowledgebase.usecase.LoadKnowledgeBaseHomeUseCase
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseCategoryParent
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take

class KnowledgeBaseHomeInteractor(
    private val knowledgeBasePagesInteractorDelegate: KnowledgeBasePagesInteractorDelegate,
    private val fetchKnowledgeBaseHighlightedCategoriesUseCase: FetchKnowledgeBaseHighlightedCategoriesUseCase,
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val loadKnowledgeBaseHomeUseCase: LoadKnowledgeBaseHomeUseCase,
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    // Emits the first non-null network eid stored in the shared preferences.
    private val networkEidFlow: Flow<String>
        get() = sharedPreferenceRepository.getFlow<String>("network_eid").filterNotNull().take(1)

    private fun loadData(action: KnowledgeBaseHomeAction.LoadData): Flow<KnowledgeBaseHomeResult> {
        // The two use cases run concurrently, each collecting networkEidFlow on its own; since
        // networkEidFlow is a getter, each branch reads the preference separately and stops after
        // its first non-null value.
        return merge(
            networkEidFlow.mapLatest<String, KnowledgeBaseHomeResult> {
                loadKnowledgeBaseHomeUseCase.execute(it)
                KnowledgeBaseHomeResult.HomeLoadingFinished
            }.catch {
                emit(KnowledgeBaseHomeResult.Error(it))
            },
            networkEidFlow.mapLatest<String, KnowledgeBaseHomeResult> {
                fetchKnowledgeBaseHighlightedCategoriesUseCase.execute(it)
                KnowledgeBaseHomeResult.HighlightedCategoriesLoadingFinished
            }.catch {
                emit(KnowledgeBaseHomeResult.Error(it))
            }
        ).onStart {
            // Emitted before either branch starts, so InitLoadingStarted always comes first;
            // flowOn below runs the use case calls on the IO dispatcher.
            emit(KnowledgeBaseHomeResult.InitLoadingStarted)
        }.flowOn(ioDispatcher)
    }

    private fun subscribeToData(action: KnowledgeBaseHomeAction.SubscribeToData): Flow<KnowledgeBaseHomeResult> {
        return merge(
            knowledgeBaseRepository.getHomeFlow().mapLatest(KnowledgeBaseHomeResult::HomeLoaded),
            knowledgeBaseRepository.getCategoriesByParentFlow(KnowledgeBaseCategoryParent.Highlighted)
                .mapLatest(KnowledgeBaseHomeResult::HighlightedCategoriesLoaded)
        )
            .catch {
                // This catch sits after merge, so a failure in either repository flow ends both
                // subscriptions after one Error result.
                emit(KnowledgeBaseHomeResult.Error(it))
            }
            .flowOn(ioDispatcher)
    }

    /**
     * flatMapLatest cancels a running load or subscription when a new action of the same type
     * arrives, so only the latest LoadData and the latest SubscribeToData stay active.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        return merge(
            knowledgeBasePagesInteractorDelegate.actionProcessor(
                action.filterIsInstance<KnowledgeBasePagesAction>()
            ),
            action.filterIsInstance<KnowledgeBaseHomeAction.LoadData>().flatMapLatest(::loadData),
            action.filterIsInstance<KnowledgeBaseHomeAction.SubscribeToData>().flatMapLatest(::subscribeToData),
        )
    }
}
