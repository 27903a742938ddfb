/*
 * Forwards each emitted value downstream wrapped as a ComposeOptionsLoaded result, reading the
 * value as a list of ComposeOption.
 */
package com.vallelix.feature.main.topbar

import kotlinx.coroutines.flow.FlowCollector

internal class ComposeOptionsLoadedCollector<T>(
    private val collector: FlowCollector<MainTopBarResult>
) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit(
        MainTopBarResult.ComposeOptionsLoaded(value as List<com.vallelix.usecase.ComposeOption>)
    )
}
