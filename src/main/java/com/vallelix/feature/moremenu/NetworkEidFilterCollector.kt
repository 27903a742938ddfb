package com.vallelix.feature.moremenu

import kotlinx.coroutines.flow.FlowCollector
import kotlin.text.isBlank

// Passes on only network eids that are not blank
internal class NetworkEidFilterCollector(private val collector: FlowCollector<String>) : FlowCollector<String> {

    override suspend fun emit(value: String) {

        // Whitespace-only eids count as blank and are dropped, not forwarded.
        if (!value.isBlank()) collector.emit(value)

    }
}
