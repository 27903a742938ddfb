package com.vallelix.viewmodel.comments

import com.gojuno.koptional.Optional
import com.vallelix.module.data.model.domain.RestrictableModel
import com.vallelix.storage.repository.featuretoggle.FeatureToggleModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class LoadDataMapFlow(
    private val upstream: Flow<Triple<Unit, Optional<RestrictableModel.State>, FeatureToggleModel>>
) : Flow<Boolean> {
    /**
     * Each collect wraps the given collector, so every collection runs its own mapping over a
     * fresh upstream collection.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(LoadDataMapCollector(collector))
    }
}
