/*
 * Turns knowledge-base search actions into flows of search results. One query state flow is
 * shared: submitting or clearing writes it, load() runs a paged search on each change, loadMore()
 * reuses its current value with a later offset, and subscribe() pairs it with the stored result
 * pages. Each search emits LoadingStarted, then HasMoreChanges, then LoadingFinished; on failure
 * an Error comes before LoadingFinished.
 */
package com.vallelix.feature.knowledgebase.search

import com.vallelix.dagger.IoDispatcher
import com.vallelix.feature.knowledgebase.usecase.KnowledgeBaseSearchUseCase
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository
import com.vallelix.util.onSuccessfulCompletion
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.Action
import com.vallelix.viewmodel.rx.CoInteractor
import com.vallelix.viewmodel.rx.Result
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.take
import kotlinx.coroutines.flow.transformLatest

class KnowledgeBaseSearchInteractor(
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    private val knowledgeBaseSearchUseCase: KnowledgeBaseSearchUseCase,
    private val sharedStorageUtils: SharedStorageUtils,
    @param:IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<Action, Result> {

    /**
     * Read on the first search and reused by every later one.
     */
    private val networkEid by lazy { sharedStorageUtils.getNetworkEid()!! }

    /**
     * Starts empty, so load() first emits LoadingFinished; being a StateFlow, it drops a value
     * equal to the current one, so submitting "cats" twice runs one search.
     */
    private val queryStateFlow = MutableStateFlow("")

    internal fun subscribe(): Flow<KnowledgeBaseSearchResult> {
        // Emits again whenever either the stored search pages or the query change, pairing the
        // latest of each.
        return SubscribeMappedFlow(
            knowledgeBasePagesRepository
                .getPagesByEidFlow(SEARCHED_PAGES_OWNER_EID)
                .combine(queryStateFlow) { knowledgeBasePages, query -> SubscribePairBuilder()(knowledgeBasePages, query) }
        )
            .catch { error ->
                SubscribeErrorEmitter()(this, error)
            }
    }

    internal fun load(): Flow<KnowledgeBaseSearchResult> {
        return queryStateFlow
            .asStateFlow()
            .transformLatest { query ->
                // An empty query cancels the running search, so its loading state is ended here.
                if (query.isNotEmpty()) emitAll(getSearchFlow(networkEid = networkEid, query = query, offset = 0))
                else emit(KnowledgeBaseSearchResult.LoadingFinished)
            }
            .flowOn(ioDispatcher)
    }

    internal fun loadMore(action: KnowledgeBaseSearchAction.LoadMore): Flow<KnowledgeBaseSearchResult> {
        return queryStateFlow
            .asStateFlow()
            .take(1)
            .transformLatest { query -> emitAll(getSearchFlow(networkEid = networkEid, query = query, offset = action.offset)) }
            .flowOn(ioDispatcher)
    }

    private fun submitQuery(action: KnowledgeBaseSearchAction.SubmitQuery): Flow<KnowledgeBaseSearchResult> {
        return flow {
            // Writing a StateFlow never suspends; this flow emits no result itself, and a null
            // query counts as empty.
            queryStateFlow.tryEmit(action.query ?: "")
        }
    }

    private fun clear(action: KnowledgeBaseSearchAction.Clear): Flow<KnowledgeBaseSearchResult> {
        return flow {
            // Resetting the query first lets load() drop any running search and emit
            // LoadingFinished before the stored pages go.
            queryStateFlow.tryEmit("")
            knowledgeBasePagesRepository.clearPages(parentId = SEARCHED_PAGES_OWNER_EID)
        }
    }

    private fun getSearchFlow(
        networkEid: String,
        query: String,
        offset: Int
    ): Flow<KnowledgeBaseSearchResult> {
        return flow<KnowledgeBaseSearchResult> {
            // Offset 0 asks for the first page, a larger offset for a later one; the returned
            // value says whether more pages remain.
            val hasMore = knowledgeBaseSearchUseCase.execute(
                networkEid = networkEid,
                query = query,
                offset = offset
            )
            emit(KnowledgeBaseSearchResult.HasMoreChanges(hasMore = hasMore))
        }
        .onStart {
            emit(KnowledgeBaseSearchResult.LoadingStarted)
        }
        .onSuccessfulCompletion {
            emit(KnowledgeBaseSearchResult.LoadingFinished)
        }
        .catch { error ->
            emit(KnowledgeBaseSearchResult.Error(error))
            emit(KnowledgeBaseSearchResult.LoadingFinished)
        }
    }

    override fun actionProcessor(action: Flow<Action>): Flow<Result> {
        // A newer action of one type cancels that type's running flow, while branches for
        // different types run side by side.
        return merge(
            action.filterIsInstance<KnowledgeBaseSearchAction.Load>().transformLatest { emitAll(load()) },
            action.filterIsInstance<KnowledgeBaseSearchAction.LoadMore>().transformLatest { action -> emitAll(loadMore(action)) },
            action.filterIsInstance<KnowledgeBaseSearchAction.SubmitQuery>().transformLatest { action -> emitAll(submitQuery(action)) },
            action.filterIsInstance<KnowledgeBaseSearchAction.Clear>().transformLatest { action -> emitAll(clear(action)) },
            action.filterIsInstance<KnowledgeBaseSearchAction.Subscribe>().transformLatest { emitAll(subscribe()) },
        )
    }

    private companion object {
        // Owner id under which search result pages are stored
        const val SEARCHED_PAGES_OWNER_EID = "searched_pages"
    }
}
