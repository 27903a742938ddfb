/*
 * Delivers a title change to the interactor and re-emits the returned flow's values here,
 * completing when that flow completes.
 */
package com.vallelix.feature.tasks.compose

import com.vallelix.feature.tasks.data.ComposeTaskAction
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Any?>.handleTitleChanged(
    interactor: ComposeTaskInteractor,
    action: ComposeTaskAction.TitleChanged
) = emitAll(interactor.titleChanged(action))
