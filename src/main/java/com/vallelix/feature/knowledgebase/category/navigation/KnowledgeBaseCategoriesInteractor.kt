/*
 * Turns a stream of knowledge-base actions into a stream of results by splitting it by action type
 * and merging the per-type flows back together. Fetch actions load one page of categories through
 * the use case and report loading, success or error. Subscribe actions watch repository categories
 * under a parent, and expand actions echo the chosen category. Page actions go to the pages
 * delegate. Fetch and subscribe both use the network id read from shared storage.
 */
package com.vallelix.feature.knowledgebase.category.navigation

import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesAction.FetchKnowledgeBaseCategories
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesAction.SetExpandedCategory
import com.vallelix.feature.knowledgebase.category.navigation.KnowledgeBaseCategoriesAction.SubscribeToData
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesAction
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoriesUseCase
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseCategoryParent
import com.vallelix.storage.repository.knowledgebase.KnowledgeBaseRepository
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart

class KnowledgeBaseCategoriesInteractor(
    private val knowledgeBasePagesInteractorDelegate: KnowledgeBasePagesInteractorDelegate,
    private val fetchKnowledgeBaseCategoriesUseCase: FetchKnowledgeBaseCategoriesUseCase,
    private val knowledgeBaseRepository: KnowledgeBaseRepository,
    private val sharedStorageUtils: SharedStorageUtils,
) : CoInteractor<Action, Result> {
    /**
     * Read from shared storage on first access and cached after that; the !! throws if storage
     * holds no id at that moment.
     */
    private val networkEid: String by lazy { sharedStorageUtils.getNetworkEid()!! }

    /**
     * Emits LoadingStarted, then LoadingFinished with the use case output; any exception,
     * including a missing network id, becomes one Error and ends the flow.
     */
    fun fetchKnowledgeBaseCategories(
        action: FetchKnowledgeBaseCategories,
    ): Flow<Result> = flow<Result> {
        val fetched = fetchKnowledgeBaseCategoriesUseCase.execute(
            networkEid = networkEid,
            categoryEid = action.categoryEid,
            offset = action.offset,
        )
        emit(KnowledgeBaseCategoriesResult.LoadingFinished(fetched))
    }.onStart {
        // onStart runs before the flow block above, so the loading state goes out before the
        // request starts; catch comes after it, so it covers failures in either.
        emit(KnowledgeBaseCategoriesResult.LoadingStarted(isLoading = true))
    }.catch { throwable ->
        emit(KnowledgeBaseCategoriesResult.Error(throwable))
    }

    /**
     * A null categoryEid watches the network's top-level categories; otherwise it watches the
     * children of that category.
     */
    fun subscribeToData(
        action: SubscribeToData,
    ): Flow<Result> = knowledgeBaseRepository.getCategoriesByParentFlow(
        parent = action.categoryEid?.let { KnowledgeBaseCategoryParent.Category(it) }
            ?: KnowledgeBaseCategoryParent.Network(networkEid = networkEid),
    ).map<_, Result> {
        // Each repository emission gives one Loaded result, holding a new ArrayList copy of the
        // list.
        KnowledgeBaseCategoriesResult.KnowledgeBaseCategoriesLoaded(categories = ArrayList(it))
    }.catch { e ->
        emit(KnowledgeBaseCategoriesResult.Error(e))
    }

    /**
     * flatMapLatest cancels the previous inner flow when a new action of the same type arrives, so
     * a second fetch abandons the first and a new subscription replaces the old one, while the
     * other action types keep running.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> = merge(
        action.filterIsInstance<FetchKnowledgeBaseCategories>().flatMapLatest { fetchKnowledgeBaseCategories(it) },
        action.filterIsInstance<SubscribeToData>().flatMapLatest { subscribeToData(it) },
        action.filterIsInstance<SetExpandedCategory>().flatMapLatest {
            // Emits exactly one result per expand action, carrying the category unchanged.
            flowOf(KnowledgeBaseCategoriesResult.OnExpandedCategoryChanged(it.category))
        },
        knowledgeBasePagesInteractorDelegate.actionProcessor(action.filterIsInstance<KnowledgeBasePagesAction>()),
    )
}
