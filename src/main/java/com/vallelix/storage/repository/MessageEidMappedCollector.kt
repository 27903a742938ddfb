/*
 * Narrows each emitted map to its entry under messageEid and forwards that entry as an Optional,
 * which is empty when the entry is absent.
 */
package com.vallelix.storage.repository

import com.gojuno.koptional.Optional
import com.gojuno.koptional.toOptional
import java.util.concurrent.ConcurrentHashMap
import kotlinx.coroutines.flow.FlowCollector

class MessageEidMappedCollector<T : Any>(
    private val collector: FlowCollector<Optional<T>>,
    private val messageEid: String
) : FlowCollector<ConcurrentHashMap<String, T>> {
    override suspend fun emit(value: ConcurrentHashMap<String, T>) {
        collector.emit(value[messageEid].toOptional())
    }
}
