/*
 * Turns a stream of new-features screen actions into screen results. Load actions page through
 * announcements via the use case, subscribe actions stream stored announcements from the
 * repository, and toggle-update actions trigger a network update. Each action type runs in its own
 * branch, and a newer action of the same type cancels the flow started by the previous one.
 */
package com.vallelix.feature.featureannouncements.newfeatures

import com.vallelix.dagger.IoDispatcher
import com.vallelix.storage.repository.FeatureAnnouncementRepository
import com.vallelix.storage.repository.network.NetworkRepositoryCo
import com.vallelix.viewmodel.rx.CoInteractor
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.transformLatest

class NewFeaturesInteractor(
    private val getFeatureAnnouncementsUseCase: GetFeatureAnnouncementsUseCase,
    private val announcementRepository: FeatureAnnouncementRepository,
    private val networkRepositoryCo: NetworkRepositoryCo,
    @IoDispatcher private val dispatcher: CoroutineDispatcher,
) : CoInteractor<NewFeaturesAction, NewFeaturesResult> {

    override fun actionProcessor(action: Flow<NewFeaturesAction>): Flow<NewFeaturesResult> {
        // All three branches run concurrently, so results from different branches reach the
        // collector in whatever order they arrive.
        return merge(
            action.filterIsInstance<NewFeaturesAction.LoadData>()
                .transformLatest { emitAll(loadDataFlow(it)) },
            action.filterIsInstance<NewFeaturesAction.Subscribe>()
                .transformLatest { emitAll(subscribeFlow(it)) },
            action.filterIsInstance<NewFeaturesAction.UpdateNetworkFeatureToggles>()
                .transformLatest { emitAll(updateNetworkFeatureToggles(it)) },
        )
    }

    fun loadDataFlow(action: NewFeaturesAction.LoadData): Flow<NewFeaturesResult> {
        // Each emitted value becomes HasMoreChanged, bracketed by LoadingStarted and
        // LoadingFinished; because catch comes after onCompletion, the completion step still runs
        // on failure before the error is turned into Error.
        return getFeatureAnnouncementsUseCase
            .execute(action.networkEid, action.offset)
            .map<_, NewFeaturesResult> { NewFeaturesResult.HasMoreChanged(it) }
            .onStart { emit(NewFeaturesResult.LoadingStarted) }
            .onCompletion {
                // Holds LoadingFinished back 100 ms after the use case flow ends.
                delay(100L)
                emit(NewFeaturesResult.LoadingFinished)
            }
            .catch { emit(NewFeaturesResult.Error(it)) }
    }

    fun subscribeFlow(action: NewFeaturesAction.Subscribe): Flow<NewFeaturesResult> {
        // Every update of the stored announcements for this network becomes DataLoaded; with no
        // catch here, a failure ends this branch and propagates through merge.
        return announcementRepository.getAnnouncementsFlow(action.networkEid).map { NewFeaturesResult.DataLoaded(it) }
    }

    fun updateNetworkFeatureToggles(action: NewFeaturesAction.UpdateNetworkFeatureToggles): Flow<NewFeaturesResult> {
        // Emits nothing; it only runs the toggle update when collected.
        return flow {
            networkRepositoryCo.updateNetworkToggle(action.networkEid)
        }
    }
}
