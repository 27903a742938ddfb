package com.vallelix.viewmodel.timeline

import com.vallelix.usecase.ComposeOption

import kotlinx.coroutines.flow.FlowCollector

/**
 * A collector class used to filter and emit values of type ComposeOption
 * based on a specified condition regarding the active profile.
 *
 * @param collector The underlying FlowCollector that will receive the emitted values.
 * @param isActiveProfile Whether the options are for the active user's own profile; private message options are then removed.
 */
internal class LoadComposeOptionsFilterCollector<T>(
    private val collector: FlowCollector<TimelineResult>,
    private val isActiveProfile: Boolean,
) : FlowCollector<List<ComposeOption>> {
    /**
     * An empty input list still emits a ComposeOptions result, just with no options.
     */
    override suspend fun emit(value: List<ComposeOption>) {
        var composeOptions = value
        if (isActiveProfile) {
            composeOptions = composeOptions.filter { it !is ComposeOption.ComposePrivateMessage }
        }

        collector.emit(TimelineResult.ComposeOptions(composeOptions))
    }
}
