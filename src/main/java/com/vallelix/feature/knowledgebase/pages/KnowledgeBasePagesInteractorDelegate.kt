/*
 * Turns knowledge-base actions into a stream of results for a view model. Fetch actions call the
 * use case, emitting a loading-started result before its outcome, while subscribe actions relay
 * repository pages as page models each time they change. actionProcessor splits the incoming
 * actions by type and merges both result streams. Each branch restarts on a newer action of its
 * type. Failures inside either branch's flow become Error results instead of ending the stream.
 */
package com.vallelix.feature.knowledgebase.pages

import com.vallelix.extensions.toDate
import com.vallelix.feature.knowledgebase.usecase.FetchKnowledgeBasePagesUseCase
import com.vallelix.module.data.model.domain.PageModel
import com.vallelix.storage.repository.knowledgebase.KnowledgeBasePagesRepository
import com.vallelix.util.SharedStorageUtils
import com.vallelix.viewmodel.rx.CoInteractorDelegate
import java.time.Clock
import java.time.LocalDateTime
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class KnowledgeBasePagesInteractorDelegate(
    private val fetchKnowledgeBasePagesUseCase: FetchKnowledgeBasePagesUseCase,
    private val knowledgeBasePagesRepository: KnowledgeBasePagesRepository,
    private val sharedStorageUtils: SharedStorageUtils,
    private val clock: Clock
) : CoInteractorDelegate<KnowledgeBasePagesAction, KnowledgeBasePagesResult> {
    /**
     * Read from shared storage on first access and cached afterwards; the !! throws if storage
     * holds no value.
     */
    private val networkEid: String by lazy { sharedStorageUtils.getNetworkEid()!! }

    fun fetchKnowledgeBasePages(action: KnowledgeBasePagesAction.FetchKnowledgeBasePages): Flow<KnowledgeBasePagesResult> {
        return flow<KnowledgeBasePagesResult> {
            emit(
                KnowledgeBasePagesResult.LoadingFinished(
                    fetchKnowledgeBasePagesUseCase.execute(
                        networkEid,
                        action.categoryEid,
                        action.offset,
                        action.limit,
                        sortParams = action.sortParams
                    )
                )
            )
        }.onStart {
            // Emitted before the use case runs. The second flag is true only for a first-page load
            // that is not a refresh: offset 0 with isRefreshing false gives (false, true), while
            // offset 20 gives (false, false).
            emit(
                KnowledgeBasePagesResult.LoadingStarted(
                    action.isRefreshing,
                    !action.isRefreshing && action.offset == 0
                )
            )
        }.catch { throwable ->
            emit(KnowledgeBasePagesResult.Error(throwable))
        }
    }

    fun subscribeToData(action: KnowledgeBasePagesAction.SubscribeToData): Flow<KnowledgeBasePagesResult> {
        return knowledgeBasePagesRepository.getPagesByEidFlow(
            action.categoryEid ?: networkEid
        ).map<_, KnowledgeBasePagesResult> {
            // Each emitted entity list is converted anew, passing the current time from the
            // injected clock, so every emission re-stamps all pages.
            val pages = it.map { entityResponse ->
                PageModel.fromLegacyMessage(
                    entityResponse.toMessageResponse(LocalDateTime.now(clock).toDate())
                )
            }
            KnowledgeBasePagesResult.KnowledgeBasePagesLoaded(pages)
        }.catch { throwable ->
            emit(KnowledgeBasePagesResult.Error(throwable))
        }
    }

    override fun actionProcessor(action: Flow<KnowledgeBasePagesAction>): Flow<KnowledgeBasePagesResult> {
        return merge(
            action.filterIsInstance<KnowledgeBasePagesAction.FetchKnowledgeBasePages>()
                .transformLatest {
                    emitAll(fetchKnowledgeBasePages(it))
                },
            action.filterIsInstance<KnowledgeBasePagesAction.SubscribeToData>()
                .transformLatest {
                    emitAll(subscribeToData(it))
                }
        )
    }
}
