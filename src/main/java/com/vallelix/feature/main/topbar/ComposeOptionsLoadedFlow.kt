/*
 * Adapts a source flow into MainTopBarResult values: each collect collects the source, and
 * ComposeOptionsLoadedCollector converts every item.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ComposeOptionsLoadedFlow<T>(private val source: Flow<T>) : Flow<MainTopBarResult> {
    override suspend fun collect(collector: FlowCollector<MainTopBarResult>) =
        source.collect(ComposeOptionsLoadedCollector(collector))
}
