package com.vallelix.storage.repository.featuretoggle

import com.vallelix.module.data.model.api.response.FeaturesResponse
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.core.Scheduler
import io.reactivex.rxjava3.functions.BiFunction
import io.reactivex.rxjava3.subjects.BehaviorSubject

/**
 * Rx form of [FeatureToggleRepositoryCo]: the network's toggles (as last saved from the network
 * response) combined with the local (debug) toggles.
 */
class FeatureToggleRepository(
    private val localFeatureToggleRepository: LocalFeatureToggleRepository,
    private val scheduler: Scheduler,
) {

    private val networkToggles = BehaviorSubject.create<FeaturesResponse>()

    /**
     * Emits nothing until [saveNetworkToggles] has run once.
     */
    fun observeNetworkToggles(): Observable<FeaturesResponse> =
        networkToggles.observeOn(scheduler)

    fun observeCombinedToggles(): Observable<FeatureToggleModel> =
        Observable.combineLatest(
            localFeatureToggleRepository.observe(),
            networkToggles,
            BiFunction { local: LocalFeatureToggleModel, network: FeaturesResponse -> local to network },
        )
            .observeOn(scheduler)
            .map(FeatureToggleRepositoryObserveCombinedToggles)
            .distinctUntilChanged()

    fun saveNetworkToggles(features: FeaturesResponse) {
        networkToggles.onNext(features)
    }

    fun areNetworkTogglesAvailable(): Boolean = networkToggles.hasValue()
}
