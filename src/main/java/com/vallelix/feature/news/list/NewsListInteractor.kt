/*
 * Turns a stream of news-list actions into one merged stream of results by sending each action
 * type to its own flow. Data actions connect to the news repository, to an update listener keyed
 * by a stored user eid, and to the recipient use cases. Fetch actions run a fetch-and-store step
 * that reports loading state and whether more pages exist. Most branches turn a thrown error into
 * an Error result, so the merged stream keeps running; the alert branch has no catch. Filter and
 * navigation actions each map straight to one matching result.
 */
package com.vallelix.feature.news.list

import com.vallelix.dagger.IoDispatcher
import com.vallelix.extensions.toTypedFlow
import com.vallelix.module.data.model.api.websocket.NewsPayload
import com.vallelix.module.data.model.domain.HasStatusModel
import com.vallelix.module.data.model.domain.MessageModel
import com.vallelix.storage.repository.SharedPreferenceRepository
import com.vallelix.storage.repository.news.NewsRepository
import com.vallelix.usecase.InitRecipientGroupsUseCase
import com.vallelix.usecase.LoadDefaultRecipientUseCase
import com.vallelix.usecase.news.FetchAndStoreNewsUseCase
import com.vallelix.usecase.news.ListenForNewsUpdateUseCase
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flatMapMerge
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.take

/**
 * ioDispatcher is applied only to the two recipient flows; no other flow here calls flowOn.
 */
class NewsListInteractor(
    private val sharedPreferenceRepository: SharedPreferenceRepository,
    private val newsUpdateUseCase: ListenForNewsUpdateUseCase,
    private val newsRepository: NewsRepository,
    private val fetchAndStoreNewsUseCase: FetchAndStoreNewsUseCase,
    private val initRecipientGroupsUseCase: InitRecipientGroupsUseCase,
    private val loadDefaultRecipientUseCase: LoadDefaultRecipientUseCase,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher
) : CoInteractor<NewsListAction, NewsListResult> {

    // Starts listening for news alerts as soon as the first stored user eid is available
    internal fun subscribeToRealTimeNewsAlerts() =
        sharedPreferenceRepository.getFlow<String>("GLOBAL_USER_EID").filterNotNull().take(1)
            .flatMapLatest { userEid ->
                newsUpdateUseCase.getNewsDuplicateUpdateFlow(userEid, NewsPayload.Event.DUPLICATION)
                    .mapNotNull { payload -> payload.type?.let(NewsListResult::NewsUpdated) }
            }

    /**
     * Each repository emission becomes NewsLoaded, with a null list turned into an empty one. On
     * failure one Error is emitted and this flow then completes, so observing resumes only when a
     * new SubscribeToData action arrives.
     */
    internal fun subscribeToData(status: List<HasStatusModel.Status>) =
        newsRepository.getNewsFlow(status).map<_, NewsListResult> { NewsListResult.NewsLoaded(it.orEmpty()) }.catch {
            emit(
                NewsListResult.Error(it)
            )
        }

    /**
     * Emits loading true, then HasMore with the boolean returned by the use case, then loading
     * false; page defaults to 0 when no page is given.
     */
    private fun fetchNews(networkEid: String, page: Int = 0, status: HasStatusModel.Status?, dateBefore: String?) = flow<NewsListResult> {
        emit(NewsListResult.IsLoadingStateUpdated(isLoading = true))
        val hasMore = fetchAndStoreNewsUseCase.execute(networkEid, page, status, dateBefore)
        emit(NewsListResult.HasMore(hasMore = hasMore))
        emit(NewsListResult.IsLoadingStateUpdated(isLoading = false))
    }.catch {
        // Loading is reset before Error is emitted, so a failed fetch does not leave the list in
        // the loading state.
        emit(NewsListResult.IsLoadingStateUpdated(isLoading = false))
        emit(NewsListResult.Error(it))
    }

    internal fun initRecipients(action: NewsListAction.InitRecipient): Flow<NewsListResult> =
        with(action) {
            // Inside with(action), networkEid is read from the action. Because catch sits before
            // flowOn, the Error is also emitted on ioDispatcher.
            initRecipientGroupsUseCase.executeCo(networkEid, MessageModel.Type.NEWS)
                .toTypedFlow<NewsListResult>().catch {
                    emit(NewsListResult.Error(it))
                }.flowOn(ioDispatcher)
        }

    internal fun loadDefaultRecipientGroups(action: NewsListAction.LoadDefaultRecipient): Flow<NewsListResult> {
        return loadDefaultRecipientUseCase.executeCo(
            networkEid = action.networkEid,
            composeMessageType = MessageModel.Type.NEWS
        )
            .map<_, NewsListResult> {
                // The first and second values of the pair emitted by the use case are passed in
                // that order.
                NewsListResult.DefaultRecipientLoaded(it.first, it.second)
            }.flowOn(ioDispatcher).catch {
                emit(NewsListResult.Error(it))
            }
    }

    /**
     * flatMapLatest cancels a branch's previous inner flow when a newer action of the same type
     * arrives, so re-subscribing replaces the old subscription. FetchNews uses flatMapMerge
     * instead, so fetches for page 0 and page 1 can run at once, and their loading and HasMore
     * results may interleave.
     */
    override fun actionProcessor(action: Flow<NewsListAction>): Flow<NewsListResult> =
        merge(
            action.filterIsInstance<NewsListAction.SubscribeNewsAlert>()
                .flatMapLatest { this.subscribeToRealTimeNewsAlerts() },

            action.filterIsInstance<NewsListAction.SubscribeToData>()
                .flatMapLatest { this.subscribeToData(status = it.status) },

            action.filterIsInstance<NewsListAction.FetchNews>()
                .flatMapMerge { this.fetchNews(it.networkEid, it.page, it.status, it.dateBefore) },

            action.filterIsInstance<NewsListAction.InitRecipient>()
                .flatMapLatest { this.initRecipients(it) },

            action.filterIsInstance<NewsListAction.LoadDefaultRecipient>()
                .flatMapLatest { this.loadDefaultRecipientGroups(it) },

            action.filterIsInstance<NewsListAction.SelectFilter>()
                .flatMapLatest { flowOf(NewsListResult.OnFilterSelected(it.filterState)) },

            action.filterIsInstance<NewsListAction.OpenFilters>()
                .flatMapLatest { flowOf(NewsListResult.OpenFilters) },

            action.filterIsInstance<NewsListAction.NavigateToEditNews>()
                .flatMapLatest { flowOf(NewsListResult.OnNavigateToEditNews(it.newsEid)) },

            action.filterIsInstance<NewsListAction.NavigateToComposeNews>()
                .flatMapLatest { flowOf(NewsListResult.OnNavigateToComposeNews) }
        )
}
