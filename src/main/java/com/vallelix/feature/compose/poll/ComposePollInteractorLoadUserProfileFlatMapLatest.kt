/*
 * Loads the user profile from the interactor, keeps only its author, wraps that in
 * UserProfileMapFlow and relays the result to the collector.
 */
package com.vallelix.feature.compose.poll

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.mapNotNull

class ComposePollInteractorLoadUserProfileFlatMapLatest(
    private val interactor: ComposePollInteractor,
) {
    suspend operator fun invoke(
        collector: FlowCollector<ComposePartialState>,
        action: ComposeAction.LoadUserProfile,
    ) {
        // Emissions with a null profile or a null author are dropped by mapNotNull before they
        // reach the wrapper.
        collector.emitAll(UserProfileMapFlow(interactor.loadUserProfile().mapNotNull { it?.author }))
    }
}
