/*
 * Wraps the combining of local and network toggles as an RxJava Function, for mapping a stream of
 * pairs.
 */
package com.vallelix.storage.repository.featuretoggle

import com.vallelix.module.data.model.api.response.FeaturesResponse
import io.reactivex.rxjava3.functions.Function

internal object FeatureToggleRepositoryObserveCombinedToggles :
    Function<Pair<LocalFeatureToggleModel, FeaturesResponse>, FeatureToggleModel> {
    override fun apply(pair: Pair<LocalFeatureToggleModel, FeaturesResponse>): FeatureToggleModel {
        val (localToggles, networkToggles) = pair
        // Network comes first here, reversing the pair's order.
        return FeatureToggleModel.getCombinedToggles(networkToggles, localToggles)
    }
}
