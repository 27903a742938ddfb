/*
 * Builds a cold flow whose body is OnReportUserClickBlock, created with the interactor, the given
 * networkEid and the action. Everything that flow emits is forwarded to the caller's collector.
 */
package com.vallelix.feature.profile.user

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flow

class OnReportUserClickFlatMapLatest(
    private val interactor: UserProfileInteractor,
    private val action: UserProfileAction.OnReportUserClick
) {
    suspend operator fun invoke(collector: FlowCollector<UserProfileResult>, networkEid: String) {
        // The block runs only when emitAll collects this flow, and invoke stays suspended until
        // the block finishes or throws.
        collector.emitAll(
            flow(
                OnReportUserClickBlock(
                    interactor,
                    networkEid,
                    action
                )
            )
        )
    }
}
