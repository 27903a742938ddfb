/*
 * Re-emits the interactor's group reset results for the action until that flow completes.
 */
package com.vallelix.feature.main

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<MainResult>.processResetGroups(
    interactor: MainInteractor,
    action: MainAction.ResetGroups
) = emitAll(interactor.resetGroups(action))
