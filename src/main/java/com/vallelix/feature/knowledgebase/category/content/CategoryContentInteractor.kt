/*
 * Turns the incoming action stream into results by splitting it by type. Pages actions go to the
 * shared pages delegate, while fetch-category actions load the category and pair it with the
 * knowledge-base audience toggle. Both result streams are merged into one output flow.
 */
package com.vallelix.feature.knowledgebase.category.content

import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesAction
import com.vallelix.feature.knowledgebase.pages.KnowledgeBasePagesInteractorDelegate
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBaseCategoryUseCase
import com.vallelix.storage.repository.featuretoggle.FeatureToggleRepositoryCo
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.catch

class CategoryContentInteractor(
    private val fetchKnowledgeBaseCategoryUseCase: FetchKnowledgeBaseCategoryUseCase,
    private val knowledgeBasePagesInteractorDelegate: KnowledgeBasePagesInteractorDelegate,
    private val sharedStorageUtils: SharedStorageUtils,
    private val featureToggleRepository: FeatureToggleRepositoryCo,
) : CoInteractor<Action, Result> {

    /**
     * Read on the first fetch and reused after that. The !! throws if no network eid is stored,
     * and because that read happens inside the flow builder, the catch turns it into an Error
     * result.
     */
    private val networkEid by lazy {
        sharedStorageUtils.getNetworkEid()!!
    }

    /**
     * flatMapLatest cancels a fetch that is still running when a newer FetchCategory arrives, so
     * only the latest category's result is emitted.
     */
    override fun actionProcessor(action: Flow<Action>): Flow<Result> =
        merge(
            knowledgeBasePagesInteractorDelegate.actionProcessor(
                action.filterIsInstance<KnowledgeBasePagesAction>(),
            ),
            action
                .filterIsInstance<CategoryContentAction.FetchCategory>()
                .flatMapLatest(::fetchCategory),
        )

    /**
     * Any exception from the toggle read or the use case becomes an Error result instead of ending
     * the stream.
     */
    private fun fetchCategory(action: CategoryContentAction.FetchCategory): Flow<CategoryContentResult> =
        flow<CategoryContentResult> {
            // first() takes only the current toggle value and does not follow later changes.
            val isAudienceEnabled =
                featureToggleRepository
                    .getCombinedTogglesFlow()
                    .first()
                    .isAudienceEnabledInKnowledgeBase
            val result =
                fetchKnowledgeBaseCategoryUseCase.execute(
                    networkEid,
                    action.categoryEid,
                )
            emit(
                CategoryContentResult.CategoryLoaded(
                    result,
                    isAudienceEnabled,
                ),
            )
        }.catch { emit(CategoryContentResult.Error(it)) }
}
