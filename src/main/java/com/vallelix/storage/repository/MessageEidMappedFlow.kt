package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Emits, for each map from the source flow, the entry stored under messageEid wrapped as an Optional.
 */
class MessageEidMappedFlow<T : Any>(
    private val messageFlowMap: Flow<ConcurrentHashMap<String, T>>,
    private val messageEid: String
) : Flow<Optional<T>> {

    /**
     * Each collect subscribes afresh to the source map flow; this class keeps no state between
     * collections.
     */
    override suspend fun collect(collector: FlowCollector<Optional<T>>) {
        messageFlowMap.collect(MessageEidMappedCollector(collector, messageEid))
    }
}
