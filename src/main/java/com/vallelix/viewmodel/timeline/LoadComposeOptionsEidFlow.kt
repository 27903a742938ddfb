package com.vallelix.viewmodel.timeline

import com.vallelix.module.data.model.domain.UserModel

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Transforms a Flow of emitted values from [UserModel] into a new Flow of type [String],
 * which represents the "eid" field of the emitted [UserModel] instances.
 *
 * @param upstream The upstream Flow providing [UserModel] values.
 */
internal class LoadComposeOptionsEidFlow(
    private val upstream: Flow<UserModel>
) : Flow<String> {
    /**
     * Each collection collects the upstream again; nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<String>) {
        upstream.collect(LoadComposeOptionsEidCollector<UserModel>(collector))
    }
}
