/*
 * Keeps only the LoadUserProfile actions from a compose action flow, in the order the source emits
 * them.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ActionProcessorLoadUserProfileFilter(private val source: Flow<ComposeAction>) :
    Flow<ComposeAction.LoadUserProfile> {
    override suspend fun collect(collector: FlowCollector<ComposeAction.LoadUserProfile>) {
        source.collect(object : FlowCollector<ComposeAction> {
            override suspend fun emit(value: ComposeAction) {
                if (value is ComposeAction.LoadUserProfile) {
                    // An exception thrown by the downstream collector surfaces inside
                    // source.collect and ends this collection too.
                    collector.emit(value)
                }
            }
        })
    }
}
